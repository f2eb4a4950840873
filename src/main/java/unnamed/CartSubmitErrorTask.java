/*
 * CartSubmitTask posts this task to the cart view's handler when the server refuses an order. It
 * shows the SubmitResult status message, reaching the cart view through the CartSubmitRunnable and
 * listener chain.
 */
package unnamed;

import cn.zhui.client2669515.view.WeShopOrderCartView;

final class CartSubmitErrorTask implements Runnable {
    private CartSubmitTask parent;
    private SubmitResult result;

    CartSubmitErrorTask(CartSubmitTask parent, SubmitResult result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopOrderCartView.showMessage(this.parent.task.listener.cartView, WeShopOrderCartView.getActivity(this.parent.task.listener.cartView), this.result.status.message);
    }
}
