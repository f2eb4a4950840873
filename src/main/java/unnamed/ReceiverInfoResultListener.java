/*
 * Handles the address chosen in the screen opened under request code 60234, accepting result 10002
 * or 10003. A non-null ReceiverInfo extra shows the receiver block with name, phone and address,
 * hides the no-address text and stores the address id.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2669515.view.WeShopOrderSubmitView;

public final class ReceiverInfoResultListener implements ActivityResultCallback {

    final WeShopOrderSubmitView view;

    public ReceiverInfoResultListener(WeShopOrderSubmitView view) {
        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 60234 && (resultCode == 10002 || resultCode == 10003)) {
            ReceiverInfo info = (ReceiverInfo) data.getSerializableExtra("ReceiverInfo");
            if (info != null) {
                WeShopOrderSubmitView.getReceiverLayout(this.view).setVisibility(View.VISIBLE);
                WeShopOrderSubmitView.getReceiverNameText(this.view).setVisibility(View.VISIBLE);
                WeShopOrderSubmitView.getReceiverPhoneText(this.view).setVisibility(View.VISIBLE);
                WeShopOrderSubmitView.getReceiverAddressText(this.view).setVisibility(View.VISIBLE);
                WeShopOrderSubmitView.getNoAddressText(this.view).setVisibility(View.GONE);
                WeShopOrderSubmitView.getReceiverNameText(this.view).setText(info.name);
                WeShopOrderSubmitView.getReceiverPhoneText(this.view).setText(info.phone);
                WeShopOrderSubmitView.getReceiverAddressText(this.view).setText(info.address);
                WeShopOrderSubmitView.setAddressId(this.view, info.id);
                // The price reloads only when the receiver's city differs from the stored region
                // id, which is updated before the reload. For example, region 5 with city 7 stores
                // 7 and reloads. A later address in city 7 updates the address id without a new
                // price request.
                if (WeShopOrderSubmitView.getRegionId(this.view) != info.city) {
                    WeShopOrderSubmitView.setRegionId(this.view, info.city);
                    new Thread(new OrderPriceLoader(this)).start();
                }
            }
        }

    }
}
