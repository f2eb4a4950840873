package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2669515.view.ActionView;

/**
 * Error dialog: the positive button retries the load, the negative one closes the activity.
 */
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
      new AlertDialog.Builder(ActionView.getActivity(task.actionView)).setIcon(2130837662).setTitle(2131165224)
          .setMessage(error.getMessage()).setPositiveButton(2131165223, new ErrorRetryListener(this))
          .setNegativeButton(2131165225, new ErrorDismissListener(this)).show();
      // Reached only if the dialog was shown without throwing.
      ActionView.setLoadFinished(task.actionView, Boolean.valueOf(true));
    }
    catch (Exception exception)
    {
      // failures while showing the dialog are ignored
    }
  }
}
