/*
 * Handles a tap on the address list's add button. It starts BaseActivity with IsModify and IsFirst
 * both false and an ActionItem whose actionId is 211, using request code 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.view.WeShopReceiverAddressMgtView;

final class AddAddressClickListener implements View.OnClickListener {
	private AddressListSetupRunnable parent;

	AddAddressClickListener(AddressListSetupRunnable parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View v) {
		WeShopReceiverAddressMgtView.getLoadingDialog(this.parent.view).show();
		Intent intent = new Intent(WeShopReceiverAddressMgtView.getActivity(this.parent.view),
				BaseActivity.class);
		ActionItem item = new ActionItem();
		item.actionId = 211;
		intent.putExtra("IsModify", false);
		intent.putExtra("IsFirst", false);
		intent.putExtra("ActionItem", item);
		WeShopReceiverAddressMgtView.getActivity(this.parent.view).startActivityForResult(intent,
				60234);
		// The dialog closes as soon as startActivityForResult returns, not when the started screen
		// ends; AddressListResultListener handles the 60234 result.
		WeShopReceiverAddressMgtView.getLoadingDialog(this.parent.view).dismiss();
	}
}
