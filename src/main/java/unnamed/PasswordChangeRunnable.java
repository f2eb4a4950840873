/*
 * Sends the password change request off the UI thread. The old and new passwords go in the POST
 * body and the common parameters in the query. The reply's status message is posted to the
 * activity's handler whether or not the change succeeded.
 */
package unnamed;

import android.content.SharedPreferences;

import cn.zhui.client2669515.ChangePasswordActivity;

import java.net.URLEncoder;

final class PasswordChangeRunnable implements Runnable {
    final ChangePasswordClickListener listener;

    PasswordChangeRunnable(ChangePasswordClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            String oldPass = this.listener.oldPasswordField.getText().toString();
            String newPass = this.listener.newPasswordField.getText().toString();
            ChangePasswordActivity activity = this.listener.layout.activity;
            String url = ApiUrls.getBaseUrl(activity, "") + "/passport/UserPswEdit." + ApiUrls.pageExtension + "?" + ApiUrls.getCommonParams(activity);
            PasswordEditResult result = new PasswordEditResult(HttpClient.post(activity, url, "OldPassWord=" + URLEncoder.encode(oldPass) + "&NewPassWord=" + URLEncoder.encode(newPass)));
            String message = result.status.message;
            ChangePasswordActivity.getHandler(this.listener.layout.activity).post(new PasswordResultRunnable(this, message));
            // On success the stored password in the "login" preferences is blanked and the screen
            // finishes, while the login string is left as it is.
            if (result.status.success) {
                SharedPreferences.Editor spEditor = this.listener.layout.activity.getSharedPreferences("login", 0).edit();
                spEditor.putString("password", "");
                spEditor.commit();
                this.listener.layout.activity.finish();
            }
        } catch (Exception e) {
            // Any failure, including network and parsing errors, is shown through
            // PasswordErrorRunnable on the UI thread.
            ChangePasswordActivity.getHandler(this.listener.layout.activity).post(new PasswordErrorRunnable(this, e));
        }
    }
}
