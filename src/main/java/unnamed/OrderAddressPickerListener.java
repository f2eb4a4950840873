/*
 * Handles a tap on the order's address area. The loading dialog is shown first. With no saved
 * address, BaseActivity opens at once with action 211, IsFirst true and IsModify false, and the
 * dialog is closed. Otherwise ReceiverInfoLoader fetches the address list on a new thread and
 * closes the dialog itself. Both paths use request code 60234, which ReceiverInfoResultListener
 * checks.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.view.WeShopOrderSubmitView;

public final class OrderAddressPickerListener implements View.OnClickListener {

    final WeShopOrderSubmitView view;

    public OrderAddressPickerListener(WeShopOrderSubmitView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        WeShopOrderSubmitView.getLoadingDialog(this.view).show();
        if (!WeShopOrderSubmitView.getModel(this.view).hasAddress) {
            Intent intent = new Intent(WeShopOrderSubmitView.getActivity(this.view), BaseActivity.class);
            intent.putExtra("IsModify", false);
            intent.putExtra("IsFirst", true);
            ActionItem action = new ActionItem();
            action.actionId = 211;
            intent.putExtra("ActionItem", action);
            WeShopOrderSubmitView.getActivity(this.view).startActivityForResult(intent, 60234);
            WeShopOrderSubmitView.getLoadingDialog(this.view).dismiss();
        }
        else {
            Thread thread = new Thread(new ReceiverInfoLoader(this));
            thread.start();
        }
    }
}
