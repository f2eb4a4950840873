package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import cn.zhui.client2669515.view.WeShopReceiverAddressMgtView;

/**
 * Fetches the address list. On failure it shows the server's message in an alert; on success with
 * data it stores the list and refreshes the adapter.
 */
public final class LoadAddressListTask implements Runnable {
	private WeShopReceiverAddressMgtView view;

	public LoadAddressListTask(WeShopReceiverAddressMgtView view) {
		super();
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			AddressListResult result = ApiRequest.getAddressList((Context) WeShopReceiverAddressMgtView
					.getActivity(this.view));
			if (!result.status.success) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(WeShopReceiverAddressMgtView.getActivity(this.view))
						.setIcon(2130837662)
						.setTitle(2131165224)
						.setMessage(result.status.message)
						.setNeutralButton(2131165225,
								new LoadFailDialogClickListener(this));
				// Runs off the UI thread: the alert is shown on it.
				WeShopReceiverAddressMgtView.getActivity(this.view).runOnUiThread(dialog::show);
			} else if (result.hasData) {
				// Reached only when the reply succeeded and has data. A successful but empty reply
				// leaves the old list in place.
				WeShopReceiverAddressMgtView.setAddressList(this.view, result);
				WeShopReceiverAddressMgtView.refreshAdapter(this.view);
			}
		} catch (Exception e) {
			// Exceptions are only printed and nothing is shown to the user.
			e.printStackTrace();
		}

	}
}
