/*
 * Dialog button listener for the my-orders view that only dismisses the dialog; the view passed in
 * is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2669515.view.WeShopMyOrderView;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public DismissDialogClickListener(WeShopMyOrderView weShopMyOrderView) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
