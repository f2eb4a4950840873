/*
 * Sends the form's ReceiverInfo to the server on the worker thread SaveAddressClickListener
 * starts. Add mode requests a WsReceiverAdd URL and, on success, returns the receiver with result
 * 10003. Modify mode calls ApiRequest.saveReceiver and returns result 10001. Failures post their
 * message to the UI handler.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

final class SubmitAddressTask implements Runnable {
	final SaveAddressClickListener parent;

	SubmitAddressTask(SaveAddressClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		try {
			// A new receiver is posted to the server; a modified one is saved through the API.
			if (!WeShopReceiverAddressAddView.isModifyMode(this.parent.view)) {
				BaseActivity activity = WeShopReceiverAddressAddView
						.getActivity(this.parent.view);
				ReceiverInfo receiver = WeShopReceiverAddressAddView
						.getReceiverInfo(parent.view);
				// Text fields are URL-encoded. Province, city, district and the default flag are
				// appended as they are.
				String url = ApiUrls.getBaseUrl(activity, "") + "/weshop/user/WsReceiverAdd."
						+ ApiUrls.pageExtension + "?Province=" + receiver.province + "&City="
						+ receiver.city + "&District=" + receiver.district + "&postCode="
						+ URLEncoder.encode(receiver.postCode) + "&address="
						+ URLEncoder.encode(receiver.address) + "&receiverName="
						+ URLEncoder.encode(receiver.name) + "&mobileNumber="
						+ URLEncoder.encode(receiver.mobile) + "&areaCode=" + URLEncoder.encode(receiver.areaCode) + "&phoneNumber="
						+ URLEncoder.encode(receiver.phone) + "&phoneExt=" + URLEncoder.encode(receiver.phoneExt)
						+ "&IsDefault=" + receiver.isDefault
						+ ApiUrls.getCommonParams(activity);
				ReceiverAddResult result = new ReceiverAddResult(
						HttpClient.request(activity, url, 0, true, false));
				if (result.status.success) {
					Intent intent = new Intent();
					// Set before the receiver goes into the intent, so the returned ReceiverInfo
					// carries result.id.
					WeShopReceiverAddressAddView.getReceiverInfo(this.parent.view).id = result.id;
					intent.putExtra("ReceiverInfo",
							WeShopReceiverAddressAddView.getReceiverInfo(this.parent.view));
					// AddressListResultListener reloads the list on 10003.
					WeShopReceiverAddressAddView.getActivity(this.parent.view).setResult(10003,
							intent);
					WeShopReceiverAddressAddView.getActivity(this.parent.view).finish();
				} else {
					WeShopReceiverAddressAddView.getUiHandler(this.parent.view).post(
							new ShowSubmitMessageRunnable(this, result));
				}
			} else {
				ResponseStatus result = ApiRequest.saveReceiver(
						WeShopReceiverAddressAddView.getActivity(this.parent.view),
						WeShopReceiverAddressAddView.getReceiverInfo(this.parent.view));
				if (result.success) {
					Intent intent = new Intent();
					intent.putExtra("ReceiverInfo",
							WeShopReceiverAddressAddView.getReceiverInfo(this.parent.view));
					// ReceiverDetailResultListener handles 10001 by refreshing the detail view,
					// which then passes 10003 on to the list.
					WeShopReceiverAddressAddView.getActivity(this.parent.view).setResult(10001,
							intent);
					WeShopReceiverAddressAddView.getActivity(this.parent.view).finish();
				} else {
					WeShopReceiverAddressAddView.getUiHandler(this.parent.view).post(
							new ShowSaveMessageRunnable(this, result));
				}
			}
			// Dismissing here rather than in SaveAddressClickListener keeps the dialog up for the
			// whole request; the catch does the same when an exception is thrown.
			this.parent.view.loadingDialog.dismiss();
		} catch (Exception e) {
			this.parent.view.loadingDialog.dismiss();
			e.printStackTrace();
		}

	}
}
