/*
 * Starts order submission from the cart, but only once a receiver is stored in the cart model,
 * which AddressResultListener sets. Otherwise it shows a message asking for a shipping address.
 * Submission shows the progress dialog and posts CartSubmitRunnable to the cart view's handler.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.view.WeShopOrderCartView;

public final class CartSubmitClickListener implements View.OnClickListener {
    final WeShopOrderCartView cartView;

    public CartSubmitClickListener(WeShopOrderCartView cartView) {
        this.cartView = cartView;
    }

    @Override
    public final void onClick(View v) {
        if (WeShopOrderCartView.getModel(this.cartView).receiverInfo != null) {
            WeShopOrderCartView.getProgressDialog(this.cartView).show();
            WeShopOrderCartView.getHandler(this.cartView).post(new CartSubmitRunnable(this));
            return;
        }
        WeShopOrderCartView.showMessage(this.cartView, WeShopOrderCartView.getActivity(this.cartView), "请填写收货地址！");
    }
}
