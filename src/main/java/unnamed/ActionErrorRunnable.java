/*
 * Posted to the ActionView's handler when a load throws, it shows an alert with the exception
 * message; the retry button reruns the load and the close button finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2669515.view.ActionView;

final class ActionErrorRunnable implements Runnable {
  final ActionLoadTask task;
  private Exception error;

  ActionErrorRunnable(ActionLoadTask task, Exception e)
  {
    this.task = task;
    error = e;
  }

  @Override
  public final void run()
  {
    try
    {
      new AlertDialog.Builder(ActionView.getActivity(task.actionView)).setIcon(R.drawable.dialog_alert_icon).setTitle(R.string.dialog_notice_title)
          .setMessage(error.getMessage()).setPositiveButton(R.string.dialog_retry_button, new ErrorRetryListener(this))
          .setNegativeButton(R.string.dialog_close_button, new ErrorDismissListener(this)).show();
      // Marks the load finished only after the dialog is shown; if building or showing the dialog
      // throws, this step is skipped.
      ActionView.setLoadFinished(task.actionView, true);
    }
    catch (Exception exception)
    {
      // failures while showing the dialog are ignored
    }
  }
}
