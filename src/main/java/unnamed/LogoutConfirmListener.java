package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Confirms logout: clears stored login data and the push-related preferences, then closes the
 * activity with result 1.
 */
final class LogoutConfirmListener
  implements DialogInterface.OnClickListener
{
  private LogoutClickListener parent;

  LogoutConfirmListener(LogoutClickListener paramLogoutClickListener2)
  {
    this.parent = paramLogoutClickListener2;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    ApiUrls.loginString = "";
    SharedPreferences.Editor localEditor = this.parent.parent.activity.getSharedPreferences("login", 0).edit();
    localEditor.putString("loginstr", "");
    localEditor.putString("username", "");
    localEditor.putString("password", "");
    // commit writes synchronously, so the cleared login is saved before the activity finishes.
    localEditor.commit();
    this.parent.parent.activity.setResult(1);
    SharedPreferences localSharedPreferences = this.parent.parent.activity.getBaseContext().getSharedPreferences("cn.zhui.client2669515_preferences", 0);
    PrefsHelper localPrefsHelper = new PrefsHelper(localSharedPreferences);
    // TSID is cleared and haveSend reset.
    localPrefsHelper.putString("TSID", "");
    localPrefsHelper.putBoolean("haveSend", false);
    this.parent.parent.activity.finish();
  }
}
