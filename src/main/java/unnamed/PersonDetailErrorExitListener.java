/*
 * Cancel button of the person detail error dialog: it finishes the view's activity, which leaves
 * the page rather than only closing the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2669515.view.PersonDetailPageView;

final class PersonDetailErrorExitListener implements DialogInterface.OnClickListener {
	private PersonDetailErrorDialog dialog;
	
	PersonDetailErrorExitListener(PersonDetailErrorDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		PersonDetailPageView.getActivity(this.dialog.loader.view).finish();
	}
}
