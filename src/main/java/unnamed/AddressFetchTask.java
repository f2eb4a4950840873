/*
 * Runs on the thread started by AddressClickListener. It fetches the receiver list through
 * ApiRequest, then opens BaseActivity with action 210 and that list under "ReceiverInfo". Request
 * code 60234 is used so that AddressResultListener handles the return.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.view.WeShopOrderCartView;

final class AddressFetchTask implements Runnable {
    private AddressClickListener parent;

    AddressFetchTask(AddressClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        try {
            AddressListResult result = ApiRequest.getAddressList(WeShopOrderCartView.getActivity(this.parent.cartView));
            Intent intent = new Intent(WeShopOrderCartView.getActivity(this.parent.cartView), BaseActivity.class);
            ActionItem action = new ActionItem();
            action.actionId = 210;
            intent.putExtra("ReceiverInfo", result);
            intent.putExtra("ActionItem", action);
            WeShopOrderCartView.getActivity(this.parent.cartView).startActivityForResult(intent, 60234);
            WeShopOrderCartView.getProgressDialog(this.parent.cartView).dismiss();
        } catch (Exception ex) {
            // On any failure the stack trace is printed and only the progress dialog is closed, so
            // no screen opens and no message is shown.
            ex.printStackTrace();
            WeShopOrderCartView.getProgressDialog(this.parent.cartView).dismiss();
        }
    }
}
