/*
 * Shows a request's status to the user. When the status carries a non-empty action list, only the
 * first action is passed with the message and success flag to AlertDialogActivity, started for
 * result 60234. Otherwise a plain alert shows the message, and its close button is handled by
 * ResultDialogClickListener, which reads this runnable's fields.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;

import cn.zhui.client2669515.component.AlertDialogActivity;

import java.io.Serializable;

final class ResultDialogRunnable
  implements Runnable
{
  final ResultCallback callback;
  final StatusResult model;

  ResultDialogRunnable(ResultCallback callback, StatusResult model)
  {
    this.callback = callback;
    this.model = model;
  }

  public final void run()
  {
    if ((this.model.status.actions != null) && (this.model.status.actions.size() > 0))
    {
      Intent intent = new Intent(this.callback.activity, AlertDialogActivity.class);
      intent.putExtra("ReturnCode", this.model.status.message);
      intent.putExtra("Status", this.model.status.success);
      intent.putExtra("UIControl", ((ActionItem)this.model.status.actions.get(0)).uiControl);
      intent.putExtra("ActionItem", (Serializable)this.model.status.actions.get(0));
      this.callback.activity.startActivityForResult(intent, 60234);
      return;
    }
    new AlertDialog.Builder(this.callback.activity).setIcon(R.drawable.dialog_alert_icon).setTitle(R.string.dialog_notice_title).setMessage(this.model.status.message).setNegativeButton(R.string.dialog_close_button, new ResultDialogClickListener(this)).show();
  }
}
