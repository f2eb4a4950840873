/*
 * Reloads the view's address list only when a request-60234 screen returns result 10003, the code
 * SubmitAddressTask and ReceiverDetailResultListener set on success; every other pair is ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2669515.view.WeShopReceiverAddressMgtView;

public final class AddressListResultListener implements ActivityResultCallback {
	private WeShopReceiverAddressMgtView view;

	public AddressListResultListener(WeShopReceiverAddressMgtView view) {
		super();
		this.view = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if ((requestCode == 60234) && (resultCode == 10003)) {
			WeShopReceiverAddressMgtView.reloadAddressList(this.view);
		}
	}
}
