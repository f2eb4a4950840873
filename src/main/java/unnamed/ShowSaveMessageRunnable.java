/*
 * Holds a receiver save's response status until the view's handler runs it. It then shows the
 * message with WeShopReceiverAddressAddView's helper, reaching the view through the task's own
 * parent, and changes no state.
 */
package unnamed;

import cn.zhui.client2669515.view.WeShopReceiverAddressAddView;

/**
 * Shows the message of a failed receiver save in edit mode. SubmitAddressTask posts it to the
 * view's handler.
 */
final class ShowSaveMessageRunnable implements Runnable {
	private SubmitAddressTask parent;
	private ResponseStatus result;

	ShowSaveMessageRunnable(SubmitAddressTask parent, ResponseStatus result) {
		this.parent = parent;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showMessage(this.parent.parent.view,
				WeShopReceiverAddressAddView.getActivity(this.parent.parent.view),
				this.result.message);
	}
}
