/*
 * Reloads the order list from its first page when a returning screen reports result code 60235,
 * whatever the request code. It clears the loaded orders, resets the page to 1 and starts the
 * view's load task on a new thread.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2669515.view.WeShopMyOrderView;

public final class MyOrderActivityResultListener implements ActivityResultCallback {
    private WeShopMyOrderView orderView;

    public MyOrderActivityResultListener(WeShopMyOrderView view) {
        this.orderView = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 60235) {
            WeShopMyOrderView.getOrderList(this.orderView).clear();
            WeShopMyOrderView.setPage(this.orderView, 1);
            new Thread(WeShopMyOrderView.getLoadTask(this.orderView)).start();
        }
    }
}
