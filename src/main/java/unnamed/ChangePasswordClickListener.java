/*
 * Starts a password change when the submit view is tapped. The listener passes itself to
 * PasswordChangeRunnable on a new thread, so the request stays off the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2669515.ChangePasswordActivity;

final class ChangePasswordClickListener implements View.OnClickListener {
    /**
     * The runnable reaches the activity through this layout and reads both password fields from
     * here.
     */
    final ChangePasswordView layout;
    final EditText oldPasswordField;
    final EditText newPasswordField;

    ChangePasswordClickListener(ChangePasswordView layout, ChangePasswordActivity activity, EditText oldField, EditText newField){
        this.layout = layout;
        this.oldPasswordField = oldField;
        this.newPasswordField = newField;
    }
    @Override
    public final void onClick(View view) {
        new Thread(new PasswordChangeRunnable(this)).start();
    }
}
