/*
 * Dialog button handler that only dismisses the dialog it belongs to; the constructor ignores the
 * view it receives.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2669515.view.WeShopOrderSubmitView;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

    public DialogDismissListener(WeShopOrderSubmitView view) {

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
