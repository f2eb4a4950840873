/*
 * Builds the login screen. It inflates its layout into this view, finds the username and password
 * fields and the submit view, attaches LoginClickListener, and sets the activity's title bar.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2669515.LoginActivity;

public final class LoginView extends RelativeLayout {
    /**
     * LoginRunnable reaches this through the listener to post results and to finish with a result.
     */
    final LoginActivity activity;

    public LoginView(LoginActivity activity, Context context) {
        super(context);

        this.activity = activity;

        inflate(context, 2130903100, this);

        EditText usernameField = (EditText) findViewById(2131296393);
        EditText passwordField = (EditText) findViewById(2131296519);
        TextView submitButton = (TextView) findViewById(2131296520);

        submitButton.setOnClickListener(new LoginClickListener(this, activity, usernameField, passwordField));
        activity.setTitleBar(getResources().getString(2131165353), null);
    }
}
