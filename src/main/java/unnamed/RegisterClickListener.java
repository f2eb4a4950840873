/*
 * Dialog handler that opens the registration activity with isExtends true from the activity two
 * listener levels up, then finishes that activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2669515.RegActivity;

final class RegisterClickListener
  implements DialogInterface.OnClickListener
{
  private LogoutClickListener parent;

  RegisterClickListener(LogoutClickListener parent)
  {
    this.parent = parent;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    Intent localIntent = new Intent();
    localIntent.setClass(this.parent.parent.activity, RegActivity.class);
    localIntent.putExtra("isExtends", true);
    this.parent.parent.activity.startActivity(localIntent);
    this.parent.parent.activity.finish();
  }
}
