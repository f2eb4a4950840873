/*
 * Opens BaseActivity for one row of the address list. The receiver at the stored position becomes
 * the ReceiverInfo extra, alongside an ActionItem with actionId 200004. Request code 60234 is
 * used, so AddressListResultListener sees the result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class EditAddressItemClickListener implements View.OnClickListener {
	private ReceiverAddressAdapter parent;
	/**
	 * Index into the view's receivers list, captured when ReceiverAddressAdapter binds the row.
	 */
	private int position;

	EditAddressItemClickListener(ReceiverAddressAdapter parent, int position) {
		this.parent = parent;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		WeShopReceiverAddressMgtView.getLoadingDialog(this.parent.view).show();
		Intent intent = new Intent(this.parent.activity, BaseActivity.class);
		intent.putExtra("ReceiverInfo",
				(Serializable) WeShopReceiverAddressMgtView.getAddressList(this.parent.view).receivers
						.get(this.position));
		ActionItem item = new ActionItem();
		item.actionId = 200004;
		intent.putExtra("ActionItem", item);
		this.parent.activity.startActivityForResult(intent, 60234);
		WeShopReceiverAddressMgtView.getLoadingDialog(this.parent.view).dismiss();
	}
}
