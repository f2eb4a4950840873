/*
 * Validates the address form and starts the submission. The checks run in a fixed order: region
 * codes, street, name, mobile and post code. The first one that fails shows its toast and stops.
 * Each text field that passes is copied into the view's ReceiverInfo as it is checked, so a later
 * failure leaves the earlier fields already updated. When every check passes, the loading dialog
 * shows and SubmitAddressTask runs on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2669515.view.WeShopReceiverAddressAddView;

public final class SaveAddressClickListener implements View.OnClickListener {
	/**
	 * Package-visible so SubmitAddressTask and ShowSubmitMessageRunnable can reach the form view
	 * through this listener.
	 */
	final WeShopReceiverAddressAddView view;

	public SaveAddressClickListener(WeShopReceiverAddressAddView view) {
		super();
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// A province, city or district of 0 counts as not chosen, and all three must be set before
		// any text field is read.
		if ((WeShopReceiverAddressAddView.getReceiverInfo(this.view).province == 0)
				|| (WeShopReceiverAddressAddView.getReceiverInfo(this.view).city == 0)
				|| (WeShopReceiverAddressAddView.getReceiverInfo(this.view).district == 0)) {
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view),
					R.string.address_region_required_toast, Toast.LENGTH_SHORT).show();
		} else {
			// Only emptiness is tested; any non-empty text passes.
			if (WeShopReceiverAddressAddView.getAddressView(this.view).getText().length() == 0) {
				Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view),
						R.string.address_street_required_toast, Toast.LENGTH_SHORT).show();
			} else {
				WeShopReceiverAddressAddView.getReceiverInfo(this.view).address = WeShopReceiverAddressAddView
						.getAddressView(this.view).getText().toString();
				if (WeShopReceiverAddressAddView.getNameView(this.view).getText().length() == 0) {
					Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view),
							R.string.address_name_required_toast, Toast.LENGTH_SHORT).show();
				} else {
					WeShopReceiverAddressAddView.getReceiverInfo(this.view).name = WeShopReceiverAddressAddView
							.getNameView(this.view).getText().toString();
					if (WeShopReceiverAddressAddView.getMobileView(this.view).getText().length() == 0) {
						Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view),
								R.string.address_mobile_required_toast,
								Toast.LENGTH_SHORT).show();
					} else {
						WeShopReceiverAddressAddView.getReceiverInfo(this.view).mobile = WeShopReceiverAddressAddView
								.getMobileView(this.view).getText().toString();
						if (WeShopReceiverAddressAddView.getPostCodeView(this.view).getText()
								.length() == 0) {
							Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view),
									R.string.address_postcode_required_toast, Toast.LENGTH_SHORT)
									.show();
						} else {
							WeShopReceiverAddressAddView.getReceiverInfo(this.view).postCode = WeShopReceiverAddressAddView
									.getPostCodeView(this.view).getText().toString();
							// The three region views' display texts and the street are joined by
							// single spaces. ReceiverDetailResultListener splits this back into
							// exactly four parts, so the separator must stay a single space.
							WeShopReceiverAddressAddView.getReceiverInfo(this.view).fullAddress = WeShopReceiverAddressAddView
									.getProvinceView(this.view).getText()
									+ " "
									+ WeShopReceiverAddressAddView.getCityView(this.view).getText()
									+ " "
									+ WeShopReceiverAddressAddView.getDistrictView(this.view)
											.getText()
									+ " "
									+ WeShopReceiverAddressAddView.getReceiverInfo(this.view).address;
							WeShopReceiverAddressAddView.getReceiverInfo(this.view).isDefault = WeShopReceiverAddressAddView
									.isDefaultChecked(this.view);
							// SubmitAddressTask dismisses this dialog when the request ends,
							// whether it succeeds, fails or throws.
							this.view.loadingDialog.show();
							new Thread(new SubmitAddressTask(this)).start();
						}
					}
				}
			}
		}
	}
}
