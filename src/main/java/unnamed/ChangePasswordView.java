/*
 * Builds the change-password screen. It inflates its layout into this view, finds the old and new
 * password fields and the submit view, attaches ChangePasswordClickListener, and then sets the
 * activity's title bar.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2669515.ChangePasswordActivity;

public final class ChangePasswordView extends RelativeLayout {
    /**
     * Kept so the listener chain can reach the activity's handler and finish the activity.
     */
    final ChangePasswordActivity activity;

    public ChangePasswordView(ChangePasswordActivity activity, Context context) {
        super(context);

        this.activity = activity;

        inflate(context, 2130903063, this);

        EditText oldField = (EditText) findViewById(2131296344);
        EditText newField = (EditText) findViewById(2131296345);
        TextView submitButton = (TextView) findViewById(2131296346);
        submitButton.setOnClickListener(new ChangePasswordClickListener(this, activity, oldField, newField));
        activity.setTitleBar(getResources().getString(2131165347), null);
    }
}
