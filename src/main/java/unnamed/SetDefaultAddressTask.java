/*
 * Sets the default address on a worker thread. It marks the detail view's ReceiverInfo as default
 * and saves it through ApiRequest.saveReceiver. It then either posts a message runnable to the
 * view's UI handler, or sets the activity's result code and finishes the activity.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2669515.view.WeShopReceiverAddressDetailView;

/**
 * Marks the receiver as default and sends it through saveReceiver. On success it finishes with
 * 10003.
 */
final class SetDefaultAddressTask implements Runnable {
	final SetDefaultAddressClickListener parent;

	SetDefaultAddressTask(SetDefaultAddressClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		// The flag is set on the shared ReceiverInfo before the request, so it stays set even when
		// the request fails.
		WeShopReceiverAddressDetailView.getReceiverInfo(this.parent.view).isDefault = true;
		try {
			// saveReceiver runs on this worker thread and returns a ResponseStatus. Any exception
			// jumps straight to the catch.
			ResponseStatus result = ApiRequest.saveReceiver(
					WeShopReceiverAddressDetailView.getActivity(this.parent.view),
					WeShopReceiverAddressDetailView.getReceiverInfo(this.parent.view));
			// Failures post an alert to the handler. Success returns 10003, which
			// AddressListResultListener uses to reload the list.
			if (!result.success) {
				// The failure message is posted to the UI handler, so it is shown on the UI thread
				// rather than on this worker thread.
				WeShopReceiverAddressDetailView.getUiHandler(this.parent.view).post(
						new ShowSetDefaultMessageRunnable(this, result));
			} else {
				Intent intent = new Intent();
				// setResult is called before finish, so the result code reaches the caller. The
				// Intent carries no extras.
				WeShopReceiverAddressDetailView.getActivity(this.parent.view).setResult(10003,
						intent);
				WeShopReceiverAddressDetailView.getActivity(this.parent.view).finish();
			}
			// The dialog is dismissed on every path, including after an exception.
			WeShopReceiverAddressDetailView.getLoadingDialog(this.parent.view).dismiss();
		} catch (Exception e) {
			// Dismissing the dialog here as well keeps it from staying on screen after an
			// exception. The stack trace is printed and nothing is shown to the user.
			WeShopReceiverAddressDetailView.getLoadingDialog(this.parent.view).dismiss();
			e.printStackTrace();
		}

	}
}
