/*
 * Refreshes the address detail view when the edit screen returns request 60234 with result 10001.
 * It stores the returned ReceiverInfo, fills the region, address, name, mobile and post code
 * fields, and sets result 10003 with the same intent on its own activity.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2669515.view.WeShopReceiverAddressDetailView;

public final class ReceiverDetailResultListener implements ActivityResultCallback {
	private WeShopReceiverAddressDetailView view;

	public ReceiverDetailResultListener(WeShopReceiverAddressDetailView view) {
		super();
		this.view = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if ((requestCode == 60234) && (resultCode == 10001)) {
			ReceiverInfo receiver = (ReceiverInfo) data.getSerializableExtra("ReceiverInfo");
			WeShopReceiverAddressDetailView.setReceiverInfo(this.view, receiver);
			// Province, city, district and the rest of the address
			String[] addrs = receiver.fullAddress.split(" ", 4);
			// The limit of 4 keeps spaces inside the street part. For example, "P C D 12 Main St"
			// splits into "P", "C", "D" and "12 Main St". fullAddress needs at least three spaces,
			// as SaveAddressClickListener builds it.
			WeShopReceiverAddressDetailView.getProvinceView(this.view).setText(addrs[0]);
			WeShopReceiverAddressDetailView.getCityView(this.view).setText(addrs[1]);
			WeShopReceiverAddressDetailView.getDistrictView(this.view).setText(addrs[2]);
			WeShopReceiverAddressDetailView.getAddressView(this.view).setText(addrs[3]);
			WeShopReceiverAddressDetailView.getNameView(this.view).setText(receiver.name);
			WeShopReceiverAddressDetailView.getMobileView(this.view).setText(receiver.mobile);
			WeShopReceiverAddressDetailView.getPostCodeView(this.view).setText(receiver.postCode);
			// The list that opened this screen reloads when it is back.
			WeShopReceiverAddressDetailView.getActivity(this.view).setResult(10003, data);
		}
	}
}
