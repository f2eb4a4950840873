/*
 * Retry button of the module page error dialog: shows the view's progress dialog again, then runs
 * the view's load task on a new thread, off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2669515.view.ModulePageView;

final class ModulePageErrorRetryListener implements DialogInterface.OnClickListener {
	private ModulePageErrorDialog dialog;
	
	ModulePageErrorRetryListener(ModulePageErrorDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ModulePageView.getProgressDialog(this.dialog.loader.view).show();
		new Thread(ModulePageView.getLoadTask(this.dialog.loader.view)).start();
	}
}
