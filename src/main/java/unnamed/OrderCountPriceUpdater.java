/*
 * UI-thread half of a count change. It takes the OrderPriceResult that the loader fetched and
 * writes it into the submit view: the price result, shipping fee and coupon amount. When the
 * count-changed flag is set, it also writes the new total, the product count and the count label.
 * All of this state lives in the view and is reached through the chain
 * task.listener.host.submitView.
 */
package unnamed;

import cn.zhui.client2669515.view.WeShopOrderSubmitView;

final class OrderCountPriceUpdater implements Runnable {

    private OrderCountPriceLoader task;
    private OrderPriceResult result;

    OrderCountPriceUpdater(OrderCountPriceLoader task, OrderPriceResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        // Applies a successful price result on the UI thread. A failure only shows the server
        // message and keeps the old values.
        if (this.result.status.success) {
            // The whole result is stored first, before the fee and coupon values taken from it.
            WeShopOrderSubmitView.setPriceResult(this.task.listener.host.submitView, this.result);
            // The shipping fee counts only when the shipping count is positive and the fee text is
            // non-empty. Otherwise it resets to zero.
            if (this.result.shipping.count > 0 && this.result.shipping.fee != null && this.result.shipping.fee.amount != null && !this.result.shipping.fee.amount.equals("")) {
                // The amount text must parse as a double; for example "8.00" stores 8.0.
                WeShopOrderSubmitView.setShippingFee(this.task.listener.host.submitView, Double.parseDouble(this.result.shipping.fee.amount));
            }
            else {
                WeShopOrderSubmitView.setShippingFee(this.task.listener.host.submitView, 0.0D);
            }

            // The coupon amount falls back to zero the same way when absent or empty.
            if (this.result.coupon != null && this.result.coupon.value != null && !this.result.coupon.value.amount.equals("")) {
                WeShopOrderSubmitView.setCouponAmount(this.task.listener.host.submitView, Double.parseDouble(this.result.coupon.value.amount));
            }
            else {
                WeShopOrderSubmitView.setCouponAmount(this.task.listener.host.submitView, 0.0D);
            }

            // The flag is cleared before the total is written. When the flag is not set, the fee
            // and coupon are still stored, but the shown total and count keep their old values.
            if (WeShopOrderSubmitView.isCountChanged(this.task.listener.host.submitView)) {
                WeShopOrderSubmitView.setCountChanged(this.task.listener.host.submitView, false);
                // The total is recomputed from scratch as price times count, minus coupon, plus
                // shipping. Example: 12.50 × 3 − 5 + 8 = 40.50.
                WeShopOrderSubmitView.setTotal(this.task.listener.host.submitView, Double.parseDouble(WeShopOrderSubmitView.getProduct(this.task.listener.host.submitView).price.amount) * WeShopOrderSubmitView.getSelectedCount(this.task.listener.host.submitView) - WeShopOrderSubmitView.getCouponAmount(this.task.listener.host.submitView) + WeShopOrderSubmitView.getShippingFee(this.task.listener.host.submitView));
                // %.2f rounds to two decimals using the default locale. For example, symbol ¥ and
                // total 40.5 show ¥40.50.
                WeShopOrderSubmitView.getTotalText(this.task.listener.host.submitView).setText(WeShopOrderSubmitView.getCurrencySymbol(this.task.listener.host.submitView) + String.format("%.2f", WeShopOrderSubmitView.getTotal(this.task.listener.host.submitView)));
                // The product's count and its label follow the selected count only after pricing
                // succeeds.
                WeShopOrderSubmitView.getProduct(this.task.listener.host.submitView).count = WeShopOrderSubmitView.getSelectedCount(this.task.listener.host.submitView);
                // Concatenating with an empty string turns the int into text for setText.
                WeShopOrderSubmitView.getCountText(this.task.listener.host.submitView).setText("" + WeShopOrderSubmitView.getSelectedCount(this.task.listener.host.submitView));
            }
        }
        else {
            // A failed status leaves the count-changed flag set and all stored amounts unchanged.
            WeShopOrderSubmitView.showMessage(this.task.listener.host.submitView, WeShopOrderSubmitView.getActivity(this.task.listener.host.submitView), this.result.status.message);
        }

    }
}
