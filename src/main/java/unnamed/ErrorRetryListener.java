/*
 * Retry button of the load-error dialog: it shows the ActionView's loading dialog again and starts
 * the view's load task on a new thread, keeping the request off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2669515.view.ActionView;

final class ErrorRetryListener implements DialogInterface.OnClickListener {
  private ActionErrorRunnable parent;

  ErrorRetryListener(ActionErrorRunnable parent)
  {
    this.parent = parent;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which)
  {
    ActionView.getLoadingDialog(parent.task.actionView).show();
    new Thread(ActionView.getLoadTask(parent.task.actionView)).start();
  }
}
