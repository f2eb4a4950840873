/*
 * Fetches the detail page HTML on a worker thread and renders it into the page view. The view's
 * loading flag keeps loads from overlapping: it is set before the request and cleared after
 * rendering or on an exception. A failed status is posted to the view's handler through
 * HtmlResultPoster. An exception is posted as a LoadErrorDialog, whose retry button starts the
 * view's retry runnable.
 */
package unnamed;

import cn.zhui.client2669515.view.WeiboDetailPageView;

public final class WeiboHtmlLoader implements Runnable {
    /**
     * Package-visible so the posted runnables and error dialog listeners can reach the view.
     */
    final WeiboDetailPageView pageView;

    public WeiboHtmlLoader(WeiboDetailPageView view) {
        this.pageView = view;
    }

    @Override
    public final void run() {
        // A run that finds a load already in progress returns at once and leaves the dialog alone.
        if (!WeiboDetailPageView.isLoading(this.pageView)) {
            WeiboDetailPageView.setLoading(this.pageView, true);

            ApiRequest.log("AppDebug", "StartLoadingHtml");
            try {
                WeiboDetailPageView.setDetailResult(this.pageView,
                        ApiRequest.getDetailPage(WeiboDetailPageView.getActivity(this.pageView), WeiboDetailPageView.getDetailParams(this.pageView).zid,
                                WeiboDetailPageView.getDetailParams(this.pageView).actionId, "", WeiboDetailPageView.getDetailParams(this.pageView).actionParam, 1, 0, "", "",
                                200, WeiboDetailPageView.getDetailParams(this.pageView), true));

                ApiRequest.log("AppDebug", "EndLoadingHtml");
                // A failed status is shown through the handler. On this path the loading flag and
                // dialog are left for the view's showResult to clear.
                if (!WeiboDetailPageView.getDetailResult(this.pageView).status.success) {
                    ResponseStatus result = WeiboDetailPageView.getDetailResult(this.pageView).status;
                    WeiboDetailPageView.getHandler(this.pageView).post(new HtmlResultPoster(this, result));
                } else {
                    // renderHtml is called from this worker thread. The success path then clears
                    // the flag and dismisses the dialog without going through the handler.
                    WeiboDetailPageView.renderHtml(this.pageView, WeiboDetailPageView.getActivity(this.pageView), WeiboDetailPageView.getDetailResult(this.pageView).html);
                    WeiboDetailPageView.setLoading(this.pageView, false);
                    WeiboDetailPageView.getLoadingDialog(this.pageView).dismiss();
                }
            } catch (Exception e) {
                // Any exception, including one from a null detail result, resets the flag and the
                // dialog before the error dialog is posted.
                e.printStackTrace();
                WeiboDetailPageView.setLoading(this.pageView, false);
                WeiboDetailPageView.getLoadingDialog(this.pageView).dismiss();
                WeiboDetailPageView.getHandler(this.pageView).post(new LoadErrorDialog(this, e));
            }
        }
    }
}
