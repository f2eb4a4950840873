/*
 * Retry button of the person detail error dialog: starts the view's load task on a new thread,
 * then shows the progress dialog that a successful load dismisses.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2669515.view.PersonDetailPageView;

final class PersonDetailErrorRetryListener implements DialogInterface.OnClickListener {
	private PersonDetailErrorDialog dialog;
	
	PersonDetailErrorRetryListener(PersonDetailErrorDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new Thread(PersonDetailPageView.getLoadTask(this.dialog.loader.view)).start();
		PersonDetailPageView.getProgressDialog(this.dialog.loader.view).show();
	}
}
