/*
 * Runs on the thread started by OrderAddressPickerListener. It fetches the receiver address list,
 * then opens BaseActivity with that list and action 210 under request code 60234, whose result
 * ReceiverInfoResultListener handles. It also closes the loading dialog that the picker showed.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.view.WeShopOrderSubmitView;

final class ReceiverInfoLoader implements Runnable {

    private OrderAddressPickerListener listener;

    ReceiverInfoLoader(OrderAddressPickerListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            // A failure here skips opening the activity and goes straight to the catch block.
            AddressListResult receivers = ApiRequest.getAddressList(WeShopOrderSubmitView.getActivity(this.listener.view));
            Intent intent = new Intent(WeShopOrderSubmitView.getActivity(this.listener.view), BaseActivity.class);
            ActionItem action = new ActionItem();
            action.actionId = 210;
            intent.putExtra("ReceiverInfo", receivers);
            intent.putExtra("ActionItem", action);
            WeShopOrderSubmitView.getActivity(this.listener.view).startActivityForResult(intent, 60234);
            // The loading dialog is dismissed after both success and failure; a failure also
            // shows the network error.
            WeShopOrderSubmitView.getLoadingDialog(this.listener.view).dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            WeShopOrderSubmitView.getLoadingDialog(this.listener.view).dismiss();
            // The message is posted through the UI handler because this code runs off the main
            // thread.
            WeShopOrderSubmitView.getUiHandler(this.listener.view).post(() -> WeShopOrderSubmitView.showMessage(this.listener.view, WeShopOrderSubmitView.getActivity(this.listener.view), WeShopOrderSubmitView.getActivity(this.listener.view).getString(R.string.network_error)));
        }

    }
}
