/*
 * Close button of the load-error dialog. It reaches the list view through the dialog's ListLoader
 * and finishes that view's activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2669515.view.CListView;

final class ExitClickListener implements DialogInterface.OnClickListener {
	private ErrorDialog owner;

	ExitClickListener(ErrorDialog d) {
		this.owner = d;
	}

	@Override
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		CListView.getActivity(owner.owner.listView).finish();
	}
}
