/*
 * Loads a detail page in the background: it checks the view's loading flag, fetches the page for
 * the view's ActionItem, and stores the result on the view. A failed status is posted to the UI
 * thread as a DetailResultPostRunnable, and a success fills the view through setUI. A thrown
 * exception leads to a DetailErrorDialogRunnable.
 */
package unnamed;

import cn.zhui.client2669515.view.CommodityDetailPageView;

public final class DetailLoadRunnable
	implements Runnable
{
	final CommodityDetailPageView detailView;

	public DetailLoadRunnable(CommodityDetailPageView detailView)
	{
		this.detailView = detailView;
	}

	@Override
	public final void run()
    {

        // A run that starts while another load is marked as in progress returns at once without
        // fetching anything.
        if (CommodityDetailPageView.isLoading(this.detailView))
            return;

        CommodityDetailPageView.setLoading(this.detailView, true);

        ApiRequest.log("SampleDebug", "StartLoadingHtml");

        try
        {

            // The zid, action id and action param come from the view's ActionItem; every other
            // argument is the same for each detail load.
            CommodityDetailPageView.setDetailResult(this.detailView, ApiRequest.getDetailPage(CommodityDetailPageView.getHostActivity(this.detailView), CommodityDetailPageView.getActionItem(this.detailView).zid, CommodityDetailPageView.getActionItem(this.detailView).actionId, "", CommodityDetailPageView.getActionItem(this.detailView).actionParam, 1, 0, "", "", 200, CommodityDetailPageView.getActionItem(this.detailView), true));

            ApiRequest.log("SampleDebug", "EndLoadingHtml");

            if (!CommodityDetailPageView.getDetailResult(this.detailView).status.success)
            {
                ResponseStatus result = CommodityDetailPageView.getDetailResult(this.detailView).status;
                CommodityDetailPageView.getUiHandler(this.detailView).post(new DetailResultPostRunnable(this, result));
            }
            else
            {
                // setUI is called directly here rather than posted to the UI handler. The progress
                // dialog is dismissed only after setUI returns.
                this.detailView.setUI(CommodityDetailPageView.getHostActivity(this.detailView), CommodityDetailPageView.getDetailResult(this.detailView).sections);

                CommodityDetailPageView.getProgressDialog(this.detailView).dismiss();
            }
        }
        catch (Exception e)
        {
            // Here the loading flag is cleared at once (setUI and showFailure clear it on the other
            // paths), so a retry can run the load again. The error dialog is posted to the UI thread.
            CommodityDetailPageView.setLoading(this.detailView, false);
            CommodityDetailPageView.getProgressDialog(this.detailView).dismiss();
            CommodityDetailPageView.getUiHandler(this.detailView).post(new DetailErrorDialogRunnable(this,e));
        }
    }
}
