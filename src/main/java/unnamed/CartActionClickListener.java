/*
 * Tap handler for a cart view control that hands the cart model's actionParam to ActionDispatcher,
 * together with the cart view's activity and a null third argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.view.WeShopOrderCartView;

public final class CartActionClickListener implements View.OnClickListener {
    private WeShopOrderCartView cartView;

    public CartActionClickListener(WeShopOrderCartView cartView) {
        this.cartView = cartView;
    }

    @Override
    public final void onClick(View v) {
        ActionDispatcher.dispatch(WeShopOrderCartView.getActivity(this.cartView), WeShopOrderCartView.getModel(this.cartView).actionParam, null);
    }
}
