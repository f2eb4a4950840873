/*
 * Starts a username change on tap. The listener passes itself to UsernameChangeRunnable on a new
 * thread, which reads the password and new-name fields from here.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2669515.ChangeUsernameActivity;

final class ChangeUsernameClickListener implements View.OnClickListener {
    final ChangeUsernameView layout;
    final EditText passwordField;
    final EditText newField;

    ChangeUsernameClickListener(ChangeUsernameView layout, ChangeUsernameActivity activity, EditText passwordField, EditText newField){
        this.layout = layout;
        this.passwordField = passwordField;
        this.newField = newField;
    }

    @Override
    public final void onClick(View view) {
        // Each tap starts a fresh thread, so each tap sends its own request.
        new Thread(new UsernameChangeRunnable(this)).start();
    }
}
