/*
 * Handles a tap on the cart's receiver area by opening a receiver screen with request code 60234,
 * the code AddressResultListener checks when the screen returns. If the cart model allows changing
 * the address, the receiver list is fetched on a new thread by AddressFetchTask, which opens the
 * screen itself; otherwise the screen opens at once in a first-entry mode.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.view.WeShopOrderCartView;

public final class AddressClickListener implements View.OnClickListener {
    final WeShopOrderCartView cartView;

    public AddressClickListener(WeShopOrderCartView cartView) {
        this.cartView = cartView;
    }

    @Override
    public final void onClick(View v) {
        // The progress dialog is shown before either branch, and each branch closes it: this
        // method after starting the activity, or AddressFetchTask when its fetch ends.
        WeShopOrderCartView.getProgressDialog(this.cartView).show();
        if (WeShopOrderCartView.getModel(this.cartView).canModifyAddress) {
            new Thread(new AddressFetchTask(this)).start();
            return;
        }
        Intent intent = new Intent(WeShopOrderCartView.getActivity(this.cartView), BaseActivity.class);
        intent.putExtra("IsModify", false);
        intent.putExtra("IsFirst", true);
        ActionItem action = new ActionItem();
        action.actionId = 211;
        intent.putExtra("ActionItem", action);
        WeShopOrderCartView.getActivity(this.cartView).startActivityForResult(intent, 60234);
        WeShopOrderCartView.getProgressDialog(this.cartView).dismiss();
    }
}
