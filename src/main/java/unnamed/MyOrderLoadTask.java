/*
 * Loads one page of orders, 20 per page, for the page number held by the orders view, and stores
 * the result on the view. The loading flag stays set while the request runs. Success hands over to
 * the view's onLoadComplete; a refused status or an exception clears the flag and posts a UI task
 * to the view's handler.
 */
package unnamed;

import cn.zhui.client2669515.view.WeShopMyOrderView;

public final class MyOrderLoadTask implements Runnable {
    final WeShopMyOrderView orderView;

    public MyOrderLoadTask(WeShopMyOrderView view) {
        this.orderView = view;
    }

    @Override
    public final void run() {
        WeShopMyOrderView.setLoading(this.orderView, true);
        try {
            WeShopMyOrderView.setOrderResult(this.orderView, ApiRequest.fetchOrderList(WeShopMyOrderView.getActivity(this.orderView), 20, WeShopMyOrderView.getPage(this.orderView)));
            if (WeShopMyOrderView.getOrderResult(this.orderView).status.success) {
                WeShopMyOrderView.onLoadComplete(this.orderView);
            } else {
                // A refused page clears the loading flag as a thrown one does.
                WeShopMyOrderView.setLoading(this.orderView, false);
                WeShopMyOrderView.getHandler(this.orderView).post(new MyOrderLoadRefusedTask(this));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            WeShopMyOrderView.setLoading(this.orderView, false);
            WeShopMyOrderView.getHandler(this.orderView).post(new MyOrderLoadErrorTask(this, ex));
        }
    }
}
