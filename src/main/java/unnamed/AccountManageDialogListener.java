/*
 * Handles a dialog button by opening ManageAccountActivity from the owning activity, with the
 * boolean extra isExtends set to true. Which dialog or button fired it is ignored.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2669515.ManageAccountActivity;

final class AccountManageDialogListener
  implements DialogInterface.OnClickListener
{
  private AccountOptionListener parent;

  AccountManageDialogListener(AccountOptionListener parent)
  {
    this.parent = parent;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    Intent localIntent = new Intent(this.parent.owner.activity, ManageAccountActivity.class);
    localIntent.putExtra("isExtends", true);
    this.parent.owner.activity.startActivity(localIntent);
  }
}
