package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2669515.ChangeUsernameActivity;

final class ChangeUsernameClickListener implements View.OnClickListener {
    final ChangeUsernameView layout;
    final EditText oldField;
    final EditText newField;

    ChangeUsernameClickListener(ChangeUsernameView layout, ChangeUsernameActivity activity, EditText oldField, EditText newField){
        this.layout = layout;
        this.oldField = oldField;
        this.newField = newField;
    }

    @Override
    public final void onClick(View view) {
        new Thread(new UsernameChangeRunnable(this)).start();
    }
}
