/*
 * Checks the login form on tap and, when both fields have content, starts LoginRunnable on a new
 * thread with the trimmed username and password.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2669515.LoginActivity;

final class LoginClickListener implements View.OnClickListener {
    final LoginView layout;
    private EditText usernameField;
    private EditText passwordField;

    LoginClickListener (LoginView layout, LoginActivity activity, EditText usernameField, EditText passwordField){
        this.layout = layout;
        this.usernameField = usernameField;
        this.passwordField = passwordField;
    }

    @Override
    public final void onClick(View view) {
        String usernameStr = this.usernameField.getText().toString().trim();
        String passwordStr = this.passwordField.getText().toString().trim();
        // Both values are trimmed first, so input made only of spaces counts as empty. In that
        // case the tap does nothing and shows no message.
        if ((usernameStr != null)
                && (passwordStr != null)
                && (!usernameStr.equals(""))
                && (!passwordStr.equals(""))) {
            new Thread(new LoginRunnable(this, usernameStr, passwordStr)).start();
        }
    }
}
