/*
 * Dialog button listener for the order cart view that only dismisses the dialog; the cart view
 * passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2669515.view.WeShopOrderCartView;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    public CancelDialogClickListener(WeShopOrderCartView weShopOrderCartView) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
