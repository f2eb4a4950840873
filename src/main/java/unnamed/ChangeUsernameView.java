/*
 * Builds the change-username screen. It inflates its layout into this view, finds the password and
 * new-name fields and the submit view, attaches ChangeUsernameClickListener, and then sets the
 * activity's title bar.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2669515.ChangeUsernameActivity;

public final class ChangeUsernameView extends RelativeLayout {
    /**
     * UsernameChangeRunnable reads this through the listener to post results to the activity's
     * handler and to finish the activity.
     */
    final ChangeUsernameActivity activity;

    public ChangeUsernameView(ChangeUsernameActivity activity, Context context) {
        super(context);

        this.activity = activity;

        inflate(context, 2130903057, this);

        EditText passwordField = (EditText) findViewById(2131296328);
        EditText newField = (EditText) findViewById(2131296329);
        TextView submitButton = (TextView) findViewById(2131296331);
        submitButton.setOnClickListener(new ChangeUsernameClickListener(this, activity, passwordField, newField));
        activity.setTitleBar(getResources().getString(2131165346), null);
    }
}
