/*
 * Cancel button of the same count dialog. It only dismisses the dialog, so no price reload starts
 * from here.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.view.WeShopOrderSubmitView;

final class OrderDismissClickListener implements View.OnClickListener {

    private OrderSubmitDialogClickListener host;

    OrderDismissClickListener(OrderSubmitDialogClickListener host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        WeShopOrderSubmitView.getCountDialog(this.host.submitView).dismiss();
    }
}
