package unnamed;

import android.view.View;

import cn.zhui.client2669515.view.WeShopReceiverAddressDetailView;

/**
 * Shows the loading dialog and runs DeleteAddressTask on a new thread, which dismisses the dialog.
 */
public final class DeleteAddressClickListener implements View.OnClickListener {
	final WeShopReceiverAddressDetailView view;

	public DeleteAddressClickListener(WeShopReceiverAddressDetailView view) {
		super();
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		WeShopReceiverAddressDetailView.getLoadingDialog(this.view).show();
		new Thread(new DeleteAddressTask(this)).start();
	}
}
