/*
 * Confirm handler for logging out: it clears the session and stored credentials through signOut,
 * then finishes the activity reached through two listener levels with result 1.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutConfirmListener
  implements DialogInterface.OnClickListener
{
  private LogoutClickListener parent;

  LogoutConfirmListener(LogoutClickListener parent)
  {
    this.parent = parent;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    signOut(this.parent.parent.activity);
    this.parent.parent.activity.setResult(1);
    this.parent.parent.activity.finish();
  }

  /** Signs out everywhere the app asks: the session sent with requests, the stored login and the push id go. */
  static void signOut(Context context)
  {
    ApiUrls.loginString = "";
    SharedPreferences.Editor localEditor = context.getSharedPreferences("login", 0).edit();
    localEditor.putString("loginstr", "");
    localEditor.putString("username", "");
    localEditor.putString("password", "");
    // commit writes synchronously, so the blanked login entries are saved before the activity
    // finishes.
    localEditor.commit();
    // The second file is the package's default preferences; TSID is blanked and haveSend cleared
    // there through PrefsHelper rather than an editor.
    SharedPreferences localSharedPreferences = context.getSharedPreferences("cn.zhui.client2669515_preferences", 0);
    PrefsHelper localPrefsHelper = new PrefsHelper(localSharedPreferences);
    localPrefsHelper.putString("TSID", "");
    localPrefsHelper.putBoolean("haveSend", false);
  }
}
