/*
 * Background step of a count change on the order submit screen. It reads the product id, spec id,
 * selected count and address id from the submit view and asks ApiRequest for an OrderPriceResult.
 * It then posts an OrderCountPriceUpdater holding that result to the view's UI handler. The
 * updater reaches the same view through this loader's listener field.
 */
package unnamed;

import cn.zhui.client2669515.view.WeShopOrderSubmitView;

final class OrderCountPriceLoader implements Runnable {

    /**
     * Package visible: OrderCountPriceUpdater follows listener.host.submitView through it.
     */
    final OrderConfirmClickListener listener;

    OrderCountPriceLoader(OrderConfirmClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            // Prices the order with the newly selected count on a background thread.
            OrderPriceResult result = ApiRequest.getOrderPrice(WeShopOrderSubmitView.getActivity(this.listener.host.submitView), WeShopOrderSubmitView.getProduct(this.listener.host.submitView).productId, WeShopOrderSubmitView.getSelectedCount(this.listener.host.submitView), WeShopOrderSubmitView.getAddressId(this.listener.host.submitView), WeShopOrderSubmitView.getProduct(this.listener.host.submitView).specId);
            WeShopOrderSubmitView.getUiHandler(this.listener.host.submitView).post(new OrderCountPriceUpdater(this, result));
        } catch (Exception e) {
            // On failure nothing is posted, so the shown total and count stay as they were.
            e.printStackTrace();
        }

    }
}
