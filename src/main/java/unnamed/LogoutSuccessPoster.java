/*
 * Runs on the activity's handler after a successful logout. It clears the global login flag, signs
 * out, reports back to the caller and closes the option list.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.zhui.client2669515.MyApplication;
import cn.zhui.client2669515.OptionListActivity;

final class LogoutSuccessPoster
  implements Runnable
{
  private LogoutTask parent;

  LogoutSuccessPoster(LogoutTask parent)
  {
    this.parent = parent;
  }

  public final void run() {
    MyApplication.isLoggedIn = false;
    // Signed out as after the user-info screen's logout.
    LogoutConfirmListener.signOut(this.parent.parent.parent.owner.activity);
    Intent localIntent = new Intent();
    localIntent.putExtra("isFromUserInfo", this.parent.parent.parent.owner.activity.fromUserInfo);
    // The caller gets result code 10099 together with the isFromUserInfo flag. setResult has to
    // come before finish for the result to be delivered.
    this.parent.parent.parent.owner.activity.setResult(10099, localIntent);
    Toast.makeText(this.parent.parent.parent.owner.activity, this.parent.parent.parent.owner.activity.getString(R.string.logout_success_toast), Toast.LENGTH_SHORT).show();

    this.parent.parent.parent.owner.activity.finish();

    OptionListActivity.getProgressDialog(this.parent.parent.parent.owner.activity).dismiss();
  }
}
