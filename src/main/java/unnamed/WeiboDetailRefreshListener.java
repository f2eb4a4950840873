package unnamed;

import cn.zhui.client2669515.view.WeiboDetailPageView;

public final class WeiboDetailRefreshListener implements ActionCallback {
    private WeiboDetailPageView pageView;

    public WeiboDetailRefreshListener(WeiboDetailPageView view) {
        this.pageView = view;
    }

    /**
     * Shows the title of the detail result the view already holds. Nothing new is
     * fetched here.
     */
    @Override
    public final void onAction() {
        WeiboDetailPageView.getActivity(pageView).showTitle(WeiboDetailPageView.getDetailResult(this.pageView).title, null);
    }
}
