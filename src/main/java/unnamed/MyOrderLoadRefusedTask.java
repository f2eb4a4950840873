/*
 * Runnable that reads the order result already stored on the loader's order view. It passes that
 * result's status message, with the view's activity, to WeShopMyOrderView.showError.
 */
package unnamed;

import cn.zhui.client2669515.view.WeShopMyOrderView;

/**
 * Shows the server's status message for a load whose status was not successful. It runs on the
 * handler's thread.
 */
final class MyOrderLoadRefusedTask implements Runnable {
    private MyOrderLoadTask loader;

    MyOrderLoadRefusedTask(MyOrderLoadTask loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        // The view must already hold a result with a status, or this chain of reads throws.
        WeShopMyOrderView.showError(this.loader.orderView, WeShopMyOrderView.getActivity(this.loader.orderView), WeShopMyOrderView.getOrderResult(this.loader.orderView).status.message);
    }
}
