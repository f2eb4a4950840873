/*
 * Runs on the thread that AddressResultListener starts to get shipping fees for a newly chosen
 * receiver. It builds a WsOrderCartYunfeiCalculator request from the cart id, the receiver's city,
 * the cart view's receiver id and the common parameters. It then parses the reply as a
 * FreightResult and posts ShippingFeeUpdateTask to the cart view's handler, which applies it to
 * the rows and the total.
 */
package unnamed;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.view.WeShopOrderCartView;

final class ShippingFeeTask implements Runnable {
    final AddressResultListener parent;
    private ReceiverInfo receiver;

    ShippingFeeTask(AddressResultListener parent, ReceiverInfo receiver) {
        this.parent = parent;
        this.receiver = receiver;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity = WeShopOrderCartView.getActivity(this.parent.cartView);
            String cartId = WeShopOrderCartView.getCartId(this.parent.cartView);
            int cityId = this.receiver.city;
            // The receiver id is read from the cart view, which AddressResultListener set to this
            // receiver's id before starting the task; the city comes from the receiver passed in.
            long receiverId = WeShopOrderCartView.getReceiverId(this.parent.cartView);
            String uri = new StringBuilder().append(ApiUrls.getBaseUrl(activity, "")).append("/weshop/order/WsOrderCartYunfeiCalculator.").append(ApiUrls.pageExtension).append("?&cartId=").append(cartId).append("&cityId=").append(cityId).append("&receiverId=").append(receiverId).append(ApiUrls.getCommonParams(activity)).toString();
            WeShopOrderCartView.getHandler(this.parent.cartView).post(new ShippingFeeUpdateTask(this, new FreightResult(HttpClient.request(activity, uri, 0, true, false))));
        } catch (Exception ex) {
            // An exception shows the network error. Rows and the total keep their previous values.
            ex.printStackTrace();
            WeShopOrderCartView.getHandler(this.parent.cartView).post(() -> WeShopOrderCartView.showMessage(this.parent.cartView, WeShopOrderCartView.getActivity(this.parent.cartView), WeShopOrderCartView.getActivity(this.parent.cartView).getString(R.string.network_error)));
        }
    }
}
