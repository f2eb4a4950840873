/*
 * Passes an order to a WeShopMyOrderView for display through the view's showOrder method.
 */
package unnamed;

import cn.zhui.client2669515.view.WeShopMyOrderView;

public class WeShopOrderController {

    public final WeShopMyOrderView orderView;

    public WeShopOrderController (WeShopMyOrderView orderView) {
        this.orderView = orderView;
    }

    public void showOrder (final WeShopOrder orderInfo) {
        orderView.showOrder(orderInfo);
    }
}
