/*
 * Tracks counts reported by the count dialog. A count that differs from the stored one raises the
 * changed flag that OrderConfirmClickListener checks before reloading the price; nothing here
 * clears that flag. The new count is stored even when it exceeds stock, which only shows a short
 * toast.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2669515.view.WeShopOrderSubmitView;

final class OrderQuantityChangeListener implements OnCountChangeListener {

    private OrderSubmitDialogClickListener host;

    OrderQuantityChangeListener(OrderSubmitDialogClickListener host) {
        this.host = host;
    }

    @Override
    public final void onCountChanged(int count) {
        if (count != WeShopOrderSubmitView.getSelectedCount(this.host.submitView))
            WeShopOrderSubmitView.setCountChanged(this.host.submitView, true);

        WeShopOrderSubmitView.setSelectedCount(this.host.submitView, count);
        if (count > WeShopOrderSubmitView.getProduct(this.host.submitView).stock) {
            Toast.makeText(WeShopOrderSubmitView.getActivity(this.host.submitView), WeShopOrderSubmitView.getActivity(this.host.submitView).getString(R.string.order_quantity_exceeds_stock_toast), Toast.LENGTH_SHORT).show();
        }
    }
}
