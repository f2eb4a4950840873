/*
 * Caches the five text views of one address row so ReceiverAddressAdapter finds them once per
 * inflated row; the constructor's view argument is not kept.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client2669515.view.WeShopReceiverAddressMgtView;

public final class ReceiverAddressViewHolder {
	TextView selectView;
	TextView editView;
	TextView nameView;
	TextView addressView;
	TextView defaultView;

	ReceiverAddressViewHolder(WeShopReceiverAddressMgtView view) {
		super();
	}
}
