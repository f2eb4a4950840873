/*
 * MyOrderLoadTask posts this task to the view's handler when loading throws; it shows the
 * exception's message through the orders view's error display.
 */
package unnamed;

import cn.zhui.client2669515.view.WeShopMyOrderView;

final class MyOrderLoadErrorTask implements Runnable {
    private MyOrderLoadTask loader;
    private Exception error;

    MyOrderLoadErrorTask(MyOrderLoadTask loader, Exception error) {
        this.loader = loader;
        this.error = error;
    }

    @Override
    public final void run() {
        WeShopMyOrderView.showError(this.loader.orderView, WeShopMyOrderView.getActivity(this.loader.orderView), this.error.getMessage());
    }
}
