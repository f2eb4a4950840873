/*
 * Each tap shows the detail view's loading dialog on the UI thread and starts one
 * SetDefaultAddressTask on its own thread. The task reaches the view through this listener's view
 * field.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.view.WeShopReceiverAddressDetailView;

/**
 * Shows the loading dialog and runs SetDefaultAddressTask on a new thread, which dismisses the dialog.
 */
public final class SetDefaultAddressClickListener implements View.OnClickListener {
	final WeShopReceiverAddressDetailView view;

	public SetDefaultAddressClickListener(WeShopReceiverAddressDetailView view) {
		super();
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		WeShopReceiverAddressDetailView.getLoadingDialog(this.view).show();
		new Thread(new SetDefaultAddressTask(this)).start();
	}
}
