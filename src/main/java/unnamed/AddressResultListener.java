/*
 * Takes the receiver chosen on the screen opened with request code 60234 and shows it in the
 * cart's address and phone views, hiding the no-receiver text. It stores the receiver in the cart
 * model, which CartSubmitClickListener requires before it submits, and records the receiver id
 * that the submit request sends. If the id differs from the one freight was last computed for,
 * ShippingFeeTask starts on a new thread to recompute shipping for this receiver.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2669515.view.WeShopOrderCartView;

public final class AddressResultListener implements ActivityResultCallback {
    final CartItemRowAdapter adapter;
    final WeShopOrderCartView cartView;

    public AddressResultListener(WeShopOrderCartView cartView, CartItemRowAdapter adapter) {
        this.cartView = cartView;
        this.adapter = adapter;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result codes 10002 and 10003 are both accepted; any other result code or request code
        // leaves the cart unchanged. These results are read as always carrying an Intent.
        if (requestCode == 60234 && (resultCode == 10002 || resultCode == 10003)) {
            ReceiverInfo receiverInfo = (ReceiverInfo) data.getSerializableExtra("ReceiverInfo");
            // A result without a ReceiverInfo extra changes nothing.
            if (receiverInfo != null) {
                WeShopOrderCartView.getAddressText(this.cartView).setVisibility(View.VISIBLE);
                WeShopOrderCartView.getPhoneText(this.cartView).setVisibility(View.VISIBLE);
                WeShopOrderCartView.getNoReceiverText(this.cartView).setVisibility(View.GONE);
                String label = WeShopOrderCartView.getActivity(this.cartView).getResources().getString(R.string.cart_receiver_label);
                // Uses address first and falls back to fullAddress; if both are empty the old text
                // stays. For example, label "L", name "N" and address "A" give "L N  A", with two
                // spaces before the address.
                if (!receiverInfo.address.equals("")) {
                    WeShopOrderCartView.getAddressText(this.cartView).setText(label + " " + receiverInfo.name + "  " + receiverInfo.address);
                } else if (!receiverInfo.fullAddress.equals("")) {
                    WeShopOrderCartView.getAddressText(this.cartView).setText(label + " " + receiverInfo.name + "  " + receiverInfo.fullAddress);
                }
                WeShopOrderCartView.getPhoneText(this.cartView).setText(receiverInfo.phone);
                WeShopOrderCartView.getModel(this.cartView).receiverInfo = receiverInfo;
                WeShopOrderCartView.setReceiverId(this.cartView, receiverInfo.id);
                // Recalculate shipping only when a different receiver was chosen
                if (WeShopOrderCartView.getFreightReceiverId(this.cartView) != receiverInfo.id) {
                    // The freight id is stored before the task starts, so choosing the same
                    // receiver again does not start a second calculation.
                    WeShopOrderCartView.setFreightReceiverId(this.cartView, receiverInfo.id);
                    new Thread(new ShippingFeeTask(this, receiverInfo)).start();
                }
            }
        }
    }
}
