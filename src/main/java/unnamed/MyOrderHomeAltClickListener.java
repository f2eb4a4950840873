/*
 * Returns from the orders view to the main activity. CLEAR_TOP finishes the activities above an
 * existing main instance, and SINGLE_TOP lets that instance receive the intent instead of being
 * recreated. It acts the same as MyOrderHomeClickListener.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2669515.main;
import cn.zhui.client2669515.view.WeShopMyOrderView;

public final class MyOrderHomeAltClickListener implements View.OnClickListener {
    private WeShopMyOrderView orderView;

    public MyOrderHomeAltClickListener(WeShopMyOrderView view) {
        this.orderView = view;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(WeShopMyOrderView.getActivity(this.orderView), main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        WeShopMyOrderView.getActivity(this.orderView).startActivity(intent);
    }
}
