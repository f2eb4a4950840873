/*
 * Once run, this gives the add button an AddAddressClickListener holding this runnable and gives
 * the list view a new ReceiverAddressAdapter built from the view and its activity.
 */
package unnamed;

import cn.zhui.client2669515.view.WeShopReceiverAddressMgtView;

public final class AddressListSetupRunnable implements Runnable {
	/**
	 * Package-visible so AddAddressClickListener can reach the view through its parent.
	 */
	final WeShopReceiverAddressMgtView view;

	public AddressListSetupRunnable(WeShopReceiverAddressMgtView view) {
		super();
		this.view = view;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressMgtView.getAddButton(this.view).setOnClickListener(
				new AddAddressClickListener(this));
		ReceiverAddressAdapter adapter = new ReceiverAddressAdapter(this.view,
				WeShopReceiverAddressMgtView.getActivity(this.view));
		WeShopReceiverAddressMgtView.getListView(this.view).setAdapter(adapter);
	}
}
