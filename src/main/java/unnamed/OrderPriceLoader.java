/*
 * Runs on the thread started by ReceiverInfoResultListener. It requests the order price for the
 * product id, spec id, confirmed count and chosen address id, then posts OrderPriceUpdater with
 * the result to the UI handler. Exceptions are only printed, so the shown price stays as it was.
 */
package unnamed;

import cn.zhui.client2669515.view.WeShopOrderSubmitView;

final class OrderPriceLoader implements Runnable {

    final ReceiverInfoResultListener listener;

    OrderPriceLoader(ReceiverInfoResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            OrderPriceResult result = ApiRequest.getOrderPrice(WeShopOrderSubmitView.getActivity(this.listener.view), WeShopOrderSubmitView.getProduct(this.listener.view).productId, WeShopOrderSubmitView.getConfirmedCount(this.listener.view), WeShopOrderSubmitView.getAddressId(this.listener.view), WeShopOrderSubmitView.getProduct(this.listener.view).specId);
            WeShopOrderSubmitView.getUiHandler(this.listener.view).post(new OrderPriceUpdater(this, result));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
