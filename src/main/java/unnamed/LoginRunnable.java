/*
 * Performs the login request off the UI thread and applies its result. The username goes in the
 * query string with the common parameters, the password goes in the POST body, and LoginResult
 * parses the reply.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import cn.zhui.client2669515.LoginActivity;

import java.net.URLEncoder;

final class LoginRunnable implements Runnable {
    final LoginClickListener listener;
    private String username;
    private String password;

    LoginRunnable(LoginClickListener listener, String username, String password){
        this.listener = listener;
        this.username = username;
        this.password = password;
    }

    @Override
    public final void run() {
        try {
            LoginActivity activity = this.listener.layout.activity;
            String url = ApiUrls.getBaseUrl(activity, "") + "/passport/UserLogin." + ApiUrls.pageExtension + "?u=" + URLEncoder.encode(this.username) + ApiUrls.getCommonParams(activity);
            LoginResult result = new LoginResult(HttpClient.post(activity, url, "p=" + URLEncoder.encode(this.password)));
            // On success the login string is set on ApiUrls for later requests and saved with the
            // username in the "login" preferences. The stored password is blanked, and the
            // activity finishes with RESULT_OK.
            if (result.status.success) {
                ApiUrls.loginString = result.loginStr;
                SharedPreferences.Editor spEditor = this.listener.layout.activity.getSharedPreferences("login", 0).edit();
                spEditor.putString("loginstr", result.loginStr);
                spEditor.putString("username", this.username);
                spEditor.putString("password", "");
                spEditor.commit();
                this.listener.layout.activity.setResult(Activity.RESULT_OK);
                this.listener.layout.activity.finish();
            } else {
                // Failures and exceptions are posted to the activity's handler, so their runnables
                // touch views on the UI thread.
                LoginActivity.getHandler(this.listener.layout.activity).post(new LoginResultRunnable(this, result));
            }
        } catch (Exception e) {
            LoginActivity.getHandler(this.listener.layout.activity).post(new LoginErrorRunnable(this, e));
        }
    }
}
