/*
 * Runnable posted to the page view's handler when a tab load returns a failed status; it passes
 * that status and the view's activity to showResult.
 */
package unnamed;

import cn.zhui.client2669515.view.WeiboDetailPageView;

final class TabResultPoster implements Runnable {
    private WeiboTabLoader loader;
    private ResponseStatus result;


    TabResultPoster(WeiboTabLoader loader, ResponseStatus result) {
        this.loader = loader;
        this.result = result;
    }

    @Override
    public final void run() {
        this.loader.pageView.showResult(WeiboDetailPageView.getActivity(this.loader.pageView), this.result);
    }
}
