/*
 * Shows a failed add request's server message through the form view's showMessage.
 * SubmitAddressTask posts it to the view's UI handler.
 */
package unnamed;

import cn.zhui.client2669515.view.WeShopReceiverAddressAddView;

final class ShowSubmitMessageRunnable implements Runnable {
	private SubmitAddressTask parent;
	private ReceiverAddResult result;

	ShowSubmitMessageRunnable(SubmitAddressTask parent, ReceiverAddResult result) {
		this.parent = parent;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showMessage(this.parent.parent.view,
				WeShopReceiverAddressAddView.getActivity(this.parent.parent.view),
				this.result.status.message);
	}
}
