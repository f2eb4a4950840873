/*
 * Builds and shows an alert dialog on the UI thread for a set-default reply, reaching the detail
 * view's activity through the task's parent.
 */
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
		// The close button's listener gets this runnable, so it can reach the same task and view
		// when pressed. A new dialog is built on every run.
		new AlertDialog.Builder(
				WeShopReceiverAddressDetailView.getActivity(this.parent.parent.view))
				.setIcon(R.drawable.dialog_alert_icon)
				.setTitle(R.string.dialog_notice_title)
				.setMessage(this.result.message)
				.setNeutralButton(R.string.dialog_close_button,
						new NoticeDialogClickListener(this)).show();
	}
}
