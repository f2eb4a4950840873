/*
 * Dialog button handler that reaches the activity through parent.parent of the LogoutClickListener
 * it was built with.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2669515.LoginActivity;

/**
 * Opens login with "isExtends" set and finishes the current activity, so Back does not return to
 * it.
 */
final class OpenLoginListener
  implements DialogInterface.OnClickListener
{
  private LogoutClickListener parent;

  OpenLoginListener(LogoutClickListener parent)
  {
    this.parent = parent;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    Intent localIntent = new Intent();
    // That same activity launches the login screen and is then the one finished. startActivity is
    // called before finish, so the launch is requested while the activity is still running.
    localIntent.setClass(this.parent.parent.activity, LoginActivity.class);
    localIntent.putExtra("isExtends", true);
    this.parent.parent.activity.startActivity(localIntent);
    this.parent.parent.activity.finish();
  }
}
