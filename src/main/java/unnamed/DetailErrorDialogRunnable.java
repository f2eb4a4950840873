package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2669515.view.CommodityDetailPageView;

/**
 * Shows the load exception's message. The positive button retries the load and the negative button
 * finishes the host activity.
 */
final class DetailErrorDialogRunnable
        implements Runnable
{
    final DetailLoadRunnable outer;
    private Exception exception;

    DetailErrorDialogRunnable(DetailLoadRunnable outer, Exception exception)
    {
        this.outer = outer;
        this.exception = exception;
    }

    @Override
    public final void run()
    {
        // Showing can fail, e.g. once the activity is finishing; such a failure is only logged.
        try
        {
            new AlertDialog.Builder(CommodityDetailPageView.getHostActivity(this.outer.detailView)).setIcon(2130837662).setTitle(2131165224).setMessage(this.exception.getMessage()).setPositiveButton(2131165223, new DetailErrorRetryListener(this)).setNegativeButton(2131165225, new DetailErrorCancelListener(this)).show();
            return;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
