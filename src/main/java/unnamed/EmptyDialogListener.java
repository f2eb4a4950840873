/*
 * A dialog button listener whose click does nothing, for buttons that only need the dialog to
 * close.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2669515.BaseActivity;

public final class EmptyDialogListener implements
		DialogInterface.OnClickListener {

    public EmptyDialogListener(BaseActivity activity) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
