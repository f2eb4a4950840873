/*
 * Close button of the load-error dialog built by ActionErrorRunnable: it finishes the activity
 * hosting the ActionView whose load failed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2669515.view.ActionView;

final class ErrorDismissListener implements DialogInterface.OnClickListener {
  private ActionErrorRunnable parent;

  ErrorDismissListener(ActionErrorRunnable parent)
  {
    this.parent = parent;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which)
  {
    ActionView.getActivity(parent.task.actionView).finish();
  }
}
