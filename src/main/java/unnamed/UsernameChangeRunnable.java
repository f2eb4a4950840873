/*
 * Sends the username change request off the UI thread. The new name goes in the query with the
 * common parameters and the password in the POST body, and the reply is parsed as a LoginResult.
 */
package unnamed;

import android.content.SharedPreferences;

import cn.zhui.client2669515.ChangeUsernameActivity;

import java.net.URLEncoder;

final class UsernameChangeRunnable implements Runnable {
    final ChangeUsernameClickListener listener;

    UsernameChangeRunnable(ChangeUsernameClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            String pass = this.listener.passwordField.getText().toString();
            String newName = this.listener.newField.getText().toString();
            ChangeUsernameActivity activity = this.listener.layout.activity;
            String url = ApiUrls.getBaseUrl(activity, "") + "/passport/UserNameEdit." + ApiUrls.pageExtension + "?NewUserName=" + URLEncoder.encode(newName) + ApiUrls.getCommonParams(activity);
            LoginResult result = new LoginResult(HttpClient.post(activity, url, "PassWord=" + URLEncoder.encode(pass)));
            String message = result.status.message;
            // The status message is posted to the UI thread before success is checked, so the user
            // sees it either way.
            ChangeUsernameActivity.getHandler(this.listener.layout.activity).post(new UsernameResultRunnable(this, message));
            // A success returns a new login string. It replaces the one on ApiUrls and in the
            // "login" preferences, together with the new username, before the screen finishes.
            if (result.status.success) {
                ApiUrls.loginString = result.loginStr;
                SharedPreferences.Editor spEditor = this.listener.layout.activity.getSharedPreferences("login", 0).edit();
                spEditor.putString("loginstr", result.loginStr);
                spEditor.putString("username", newName);
                spEditor.commit();
                this.listener.layout.activity.finish();
            }
        } catch (Exception e) {
            ChangeUsernameActivity.getHandler(this.listener.layout.activity).post(new UsernameErrorRunnable(this, e));
        }
    }
}
