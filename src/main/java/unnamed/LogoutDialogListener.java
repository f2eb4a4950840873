/*
 * Confirms logout from the option list: shows the activity's progress dialog, then runs LogoutTask
 * on a new thread so the network request stays off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2669515.OptionListActivity;

final class LogoutDialogListener
  implements DialogInterface.OnClickListener
{
  final LogoutOptionListener parent;

  LogoutDialogListener(LogoutOptionListener parent)
  {
    this.parent = parent;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    OptionListActivity.getProgressDialog(this.parent.owner.activity).show();

    new Thread(new LogoutTask(this)).start();
  }
}
