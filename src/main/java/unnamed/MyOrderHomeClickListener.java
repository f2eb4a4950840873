/*
 * Sends the user from the orders view back to the main activity. If a main instance is already in
 * the task, CLEAR_TOP and SINGLE_TOP bring it to the top, finish the activities above it and hand
 * it the intent rather than recreating it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2669515.main;
import cn.zhui.client2669515.view.WeShopMyOrderView;

public final class MyOrderHomeClickListener implements View.OnClickListener {
    private WeShopMyOrderView orderView;

    public MyOrderHomeClickListener(WeShopMyOrderView view) {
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
