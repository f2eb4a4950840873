package unnamed;

import cn.zhui.client2669515.view.WeShopOrderSubmitView;

final class OrderPriceUpdater implements Runnable {

    private OrderPriceLoader task;
    private OrderPriceResult result;

    OrderPriceUpdater(OrderPriceLoader task, OrderPriceResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        // Adjusts the existing total step by step instead of recomputing it: the old amount is
        // taken back, the new one stored, then applied.
        if (this.result.status.success) {
            WeShopOrderSubmitView.setPriceResult(this.task.listener.view, this.result);
            // When shipping is absent or empty, the previous fee and total are kept.
            if (this.result.shipping.count > 0 && this.result.shipping.fee != null && this.result.shipping.fee.amount != null && !this.result.shipping.fee.amount.equals("")) {
                // Example: total 40.50 with old fee 8.00 and new fee 10.00 gives 40.50 − 8 + 10 =
                // 42.50.
                WeShopOrderSubmitView.deductFromTotal(this.task.listener.view, WeShopOrderSubmitView.getShippingFee(this.task.listener.view));
                WeShopOrderSubmitView.setShippingFee(this.task.listener.view, Double.parseDouble(this.result.shipping.fee.amount));
                WeShopOrderSubmitView.addToTotal(this.task.listener.view, WeShopOrderSubmitView.getShippingFee(this.task.listener.view));
                WeShopOrderSubmitView.getTotalText(this.task.listener.view).setText(WeShopOrderSubmitView.getCurrencySymbol(this.task.listener.view) + String.format("%.2f", WeShopOrderSubmitView.getTotal(this.task.listener.view)));
            }

            // The coupon is a discount, swapped with the same three steps the other way round: the
            // old one added back, the new one subtracted. With no coupon the old value stays.
            if (this.result.coupon != null && this.result.coupon.value != null && !this.result.coupon.value.amount.equals("")) {
                WeShopOrderSubmitView.addToTotal(this.task.listener.view, WeShopOrderSubmitView.getCouponAmount(this.task.listener.view));
                WeShopOrderSubmitView.setCouponAmount(this.task.listener.view, Double.parseDouble(this.result.coupon.value.amount));
                WeShopOrderSubmitView.deductFromTotal(this.task.listener.view, WeShopOrderSubmitView.getCouponAmount(this.task.listener.view));
                WeShopOrderSubmitView.getTotalText(this.task.listener.view).setText(WeShopOrderSubmitView.getCurrencySymbol(this.task.listener.view) + String.format("%.2f", WeShopOrderSubmitView.getTotal(this.task.listener.view)));
            }
        }
        else {
            WeShopOrderSubmitView.showMessage(this.task.listener.view, WeShopOrderSubmitView.getActivity(this.task.listener.view), this.result.status.message);
        }

    }
}
