/*
 * Loads the view's generated HTML into its web view with network images blocked. The web view
 * client turns image loading back on when the page finishes. Any exception here is silently
 * dropped.
 */
package unnamed;

import cn.zhui.client2669515.view.ContentShowView;

public final class ContentShowLoadDataRunnable implements Runnable {
    private ContentShowView view;

    public ContentShowLoadDataRunnable(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            this.view.webView.getSettings().setBlockNetworkImage(true);
            ApiRequest.log("ZhuiDebug", "ReadyLoadData");
            this.view.webView.loadDataWithBaseURL("", this.view.getHtml(), "text/html", "utf-8", "");
            ApiRequest.log("ZhuiDebug", "StartLoadData");
        } catch (Exception e) {
        }
    }
}
