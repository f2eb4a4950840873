/*
 * Returns one address from the list to the caller. The receiver at the stored position goes into a
 * ReceiverInfo extra, and the activity sets result 10002 with it and finishes, while the loading
 * dialog is shown.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2669515.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class SelectAddressClickListener implements View.OnClickListener {
	private ReceiverAddressAdapter parent;
	private int position;

	SelectAddressClickListener(ReceiverAddressAdapter parent, int position) {
		this.parent = parent;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		WeShopReceiverAddressMgtView.getLoadingDialog(this.parent.view).show();

		Intent intent = new Intent();
		intent.putExtra("ReceiverInfo",
				(Serializable) WeShopReceiverAddressMgtView.getAddressList(this.parent.view).receivers
						.get(this.position));
		this.parent.activity.setResult(10002, intent);
		this.parent.activity.finish();
		WeShopReceiverAddressMgtView.getLoadingDialog(this.parent.view).dismiss();
	}
}
