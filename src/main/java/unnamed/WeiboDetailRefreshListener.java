package unnamed;

import cn.zhui.client2669515.view.WeiboDetailPageView;

public final class WeiboDetailRefreshListener implements ActionCallback {
    private WeiboDetailPageView pageView;

    public WeiboDetailRefreshListener(WeiboDetailPageView view) {
        this.pageView = view;
    }

    /**
     * Passes the detail result the view already holds to the activity's refresh. Nothing new is
     * fetched here.
     */
    @Override
    public final void onRefresh() {
        WeiboDetailPageView.getActivity(pageView).refresh(WeiboDetailPageView.getDetailResult(this.pageView));
    }
}
