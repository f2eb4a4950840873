/*
 * Confirm button of the count dialog. It closes the dialog and starts OrderCountPriceLoader on a
 * new thread only when the count changed and an address id above zero is set.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.view.WeShopOrderSubmitView;

final class OrderConfirmClickListener implements View.OnClickListener {

    final OrderSubmitDialogClickListener host;

    OrderConfirmClickListener(OrderSubmitDialogClickListener host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        WeShopOrderSubmitView.getCountDialog(this.host.submitView).dismiss();
        if (WeShopOrderSubmitView.isCountChanged(this.host.submitView)
                && WeShopOrderSubmitView.getAddressId(this.host.submitView) != 0L
                && WeShopOrderSubmitView.getAddressId(this.host.submitView) > 0L) {
            new Thread(new OrderCountPriceLoader(this)).start();
        }

    }
}
