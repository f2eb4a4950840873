/*
 * Runs on the UI thread after a detail load throws, showing an alert with the exception's message.
 * Its retry button starts the load again through DetailErrorRetryListener, and its close button
 * finishes the activity through DetailErrorCancelListener. Both listeners reach the detail view
 * through the outer field.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2669515.view.CommodityDetailPageView;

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
        try
        {
            new AlertDialog.Builder(CommodityDetailPageView.getHostActivity(this.outer.detailView)).setIcon(R.drawable.dialog_alert_icon).setTitle(R.string.dialog_notice_title).setMessage(this.exception.getMessage()).setPositiveButton(R.string.dialog_retry_button, new DetailErrorRetryListener(this)).setNegativeButton(R.string.dialog_close_button, new DetailErrorCancelListener(this)).show();
            return;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
