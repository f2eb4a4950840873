/*
 * Fetches one page of a tab's list on a worker thread and hands the outcome to the page view's
 * handler. The load type picks which tab's page number is sent, and the reply is stored on the
 * view. On success TabListUpdater merges it; on failure TabResultPoster shows the status.
 */
package unnamed;

import cn.zhui.client2669515.view.WeiboDetailPageView;

public final class WeiboTabLoader implements Runnable {
    /**
     * Package-visible so TabListUpdater and TabResultPoster can reach the view.
     */
    final WeiboDetailPageView pageView;

    public WeiboTabLoader(WeiboDetailPageView view) {
        this.pageView = view;
    }

    @Override
    public final void run() {
        try {
            // Type 1 fetches the first tab's page and type 2 the second tab's. Any other type fetches
            // nothing and checks the previous tab result.
            switch (WeiboDetailPageView.getLoadType(this.pageView)) {
                case 1:
                    WeiboDetailPageView.setTabResult(this.pageView,
                            ApiRequest.fetchTabData(WeiboDetailPageView.getActivity(this.pageView), WeiboDetailPageView.getItemId(this.pageView), WeiboDetailPageView.getFirstTabPage(this.pageView), false));
                    break;

                case 2:
                    WeiboDetailPageView.setTabResult(this.pageView,
                            ApiRequest.fetchTabData(WeiboDetailPageView.getActivity(this.pageView), WeiboDetailPageView.getItemId(this.pageView), WeiboDetailPageView.getSecondTabPage(this.pageView), false));
                    break;
            }

            // On failure the dialog is dismissed here; on success TabListUpdater dismisses it
            // after merging.
            if (!WeiboDetailPageView.getTabResult(this.pageView).status.success) {
                ResponseStatus result = WeiboDetailPageView.getTabResult(this.pageView).status;
                WeiboDetailPageView.getHandler(this.pageView).post(new TabResultPoster(this, result));
                WeiboDetailPageView.getLoadingDialog(this.pageView).dismiss();
            } else {
                WeiboDetailPageView.getHandler(this.pageView).post(new TabListUpdater(this));
            }
        } catch (Exception e) {
            // An exception, such as one from a null tab result, is printed, the dialog is
            // dismissed, and nothing is posted.
            e.printStackTrace();
            WeiboDetailPageView.getLoadingDialog(this.pageView).dismiss();
        }
    }
}
