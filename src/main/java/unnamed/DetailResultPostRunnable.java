package unnamed;

import cn.zhui.client2669515.view.CommodityDetailPageView;

/**
 * Shows a failed detail status on the UI thread through showFailure.
 */
final class DetailResultPostRunnable
        implements Runnable
{
    private DetailLoadRunnable outer;
    private ActionMenuData result;

    DetailResultPostRunnable(DetailLoadRunnable outer, ActionMenuData result)
    {
        this.outer = outer;
        this.result = result;
    }

    @Override
    public final void run()
    {
        this.outer.detailView.showFailure(CommodityDetailPageView.getHostActivity(this.outer.detailView), this.result);
    }
}
