package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2669515.view.WeShopReceiverAddressDetailView;

/**
 * Shows a failure message from SetDefaultAddressTask in an alert with a single neutral button. It runs
 * through the detail view's handler.
 */
final class ShowSetDefaultMessageRunnable implements Runnable {
	private SetDefaultAddressTask parent;
	private ResponseStatus result;

	ShowSetDefaultMessageRunnable(SetDefaultAddressTask parent, ResponseStatus result) {
		this.parent = parent;
		this.result = result;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(
				WeShopReceiverAddressDetailView.getActivity(this.parent.parent.view))
				.setIcon(2130837662)
				.setTitle(2131165224)
				.setMessage(this.result.message)
				.setNeutralButton(2131165225,
						new NoticeDialogClickListener(this)).show();
	}
}
