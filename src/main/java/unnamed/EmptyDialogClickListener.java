/*
 * Dialog click listener whose constructor and click handler both do nothing; the view argument is
 * not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2669515.view.WeShopReceiverAddressAddView;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {

	public EmptyDialogClickListener(WeShopReceiverAddressAddView view) {

	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

	}
}
