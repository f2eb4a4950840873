/*
 * Opens the edit screen from the address detail view. It passes IsModify true, the view's current
 * ReceiverInfo and an ActionItem with actionId 213 under request code 60234, all while the loading
 * dialog shows. ReceiverDetailResultListener takes the result with code 10001 and refreshes the
 * detail fields.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.view.WeShopReceiverAddressDetailView;

public final class EditAddressClickListener implements View.OnClickListener {
	private WeShopReceiverAddressDetailView view;

	public EditAddressClickListener(WeShopReceiverAddressDetailView view) {
		super();
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		WeShopReceiverAddressDetailView.getLoadingDialog(this.view).show();
		Intent intent = new Intent(WeShopReceiverAddressDetailView.getActivity(this.view),
				BaseActivity.class);
		intent.putExtra("IsModify", true);
		intent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.getReceiverInfo(this.view));
		ActionItem item = new ActionItem();
		item.actionId = 213;
		intent.putExtra("ActionItem", item);
		WeShopReceiverAddressDetailView.getActivity(this.view).startActivityForResult(intent,
				60234);
		WeShopReceiverAddressDetailView.getLoadingDialog(this.view).dismiss();
	}
}
