/*
 * Registers a user on a background thread started by RegSubmitListener and parses the UserReg
 * reply as a LoginResult. On success it makes the returned login string the global
 * ApiUrls.loginString. It also saves that string with the user name in the login preferences and
 * finishes the activity with RESULT_OK.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import cn.zhui.client2669515.RegActivity;

import java.net.URLEncoder;

final class RegRequestTask
  implements Runnable
{
  private RegSubmitListener parent;
  private String password;
  private String phone;
  private String userName;
  private String email;

  RegRequestTask(RegSubmitListener parent, String userName, String password, String phone, String email)
  {
    this.parent = parent;
    this.userName = userName;
    this.password = password;
    this.phone = phone;
    this.email = email;
  }

  public final void run() {
    try {
      RegActivity localRegActivity = this.parent.parent.activity;
      String str1 = this.userName;
      String str2 = this.password;
      String str3 = this.phone;
      String str4 = this.email;

      // Name and password are always sent, the password in the form body, not in the URL; phone
      // and email are appended only when non-empty.
      String str5 = ApiUrls.getBaseUrl(localRegActivity, "") + "/passport/UserReg." + ApiUrls.pageExtension + "?" + "UserName=" + URLEncoder.encode(str1) + ApiUrls.getCommonParams(localRegActivity);

      // Each value is form-encoded, so a field holding 1 2 is sent as 1+2.
      if ((str3 != null) && (!str3.equals("")))
        str5 = str5 + "&" + "UserPhone=" + URLEncoder.encode(str3);
      if ((str4 != null) && (!str4.equals(""))) {
        str5 = str5 + "&" + "UserEmail=" + URLEncoder.encode(str4);
      }
      LoginResult localLoginResult = new LoginResult(HttpClient.post(localRegActivity, str5, "PassWord=" + URLEncoder.encode(str2)));
      // On failure the server's message is shown and the form stays open; exceptions are only logged.
      if (!localLoginResult.status.success) {
        localRegActivity.runOnUiThread(() -> ActionDispatcher.showMessage(localRegActivity, localLoginResult.status.message, localLoginResult.status));
      } else {
        ApiUrls.loginString = localLoginResult.loginStr;
        SharedPreferences localSharedPreferences = this.parent.parent.activity.getSharedPreferences("login", 0);
        SharedPreferences.Editor localEditor = localSharedPreferences.edit();
        localEditor.putString("loginstr", localLoginResult.loginStr);
        localEditor.putString("username", this.userName);

        // The password is stored as an empty string, so UserInfoView shows its not-set text
        // instead of a password.
        localEditor.putString("password", "");
        // commit writes synchronously, so the preferences are saved before the activity finishes.
        localEditor.commit();
        this.parent.parent.activity.setResult(Activity.RESULT_OK);
        this.parent.parent.activity.finish();
      }
    } catch (Exception localException) {
      localException.printStackTrace();
    }
  }
}
