/*
 * Dialog button handler that only dismisses the dialog it belongs to; the activity passed in is
 * not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2669515.BaseActivity;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public DismissDialogListener(BaseActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
