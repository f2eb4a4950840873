/*
 * Fetches the receiver address list for the management view. A failed status leads to an alert
 * with the server's message and a close button wired to LoadFailDialogClickListener. A success
 * that has data is stored in the view and its adapter refreshed. Exceptions are only printed.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2669515.view.WeShopReceiverAddressMgtView;

public final class LoadAddressListTask implements Runnable {
	private WeShopReceiverAddressMgtView view;

	public LoadAddressListTask(WeShopReceiverAddressMgtView view) {
		super();
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			AddressListResult result = ApiRequest.getAddressList(WeShopReceiverAddressMgtView
					.getActivity(this.view));
			if (!result.status.success) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(WeShopReceiverAddressMgtView.getActivity(this.view))
						.setIcon(R.drawable.dialog_alert_icon)
						.setTitle(R.string.dialog_notice_title)
						.setMessage(result.status.message)
						.setNeutralButton(R.string.dialog_close_button,
								new LoadFailDialogClickListener(this));
				// Runs off the UI thread: the alert is shown on it.
				WeShopReceiverAddressMgtView.getActivity(this.view).runOnUiThread(dialog::show);
			} else if (result.hasData) {
				// A successful result without data leaves the current list and adapter as they
				// were.
				WeShopReceiverAddressMgtView.setAddressList(this.view, result);
				WeShopReceiverAddressMgtView.refreshAdapter(this.view);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
