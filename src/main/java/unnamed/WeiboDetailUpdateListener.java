/*
 * Grid reload callback that reloads the detail page view by calling its static reload with the
 * view and its activity.
 */
package unnamed;

import cn.zhui.client2669515.view.WeiboDetailPageView;

public final class WeiboDetailUpdateListener implements GridReloadListener {
    private WeiboDetailPageView pageView;

    public WeiboDetailUpdateListener(WeiboDetailPageView view) {
        this.pageView = view;
    }

    @Override
    public final void onReload() {
        WeiboDetailPageView.reload(this.pageView, WeiboDetailPageView.getActivity(this.pageView));
    }
}
