/*
 * Posted to the UI thread when a detail load returns a failed status; it passes that status to the
 * detail view's showFailure, together with the host activity.
 */
package unnamed;

import cn.zhui.client2669515.view.CommodityDetailPageView;

final class DetailResultPostRunnable
        implements Runnable
{
    private DetailLoadRunnable outer;
    private ResponseStatus result;

    DetailResultPostRunnable(DetailLoadRunnable outer, ResponseStatus result)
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
