/*
 * Exit button of the module page error dialog: finishes the activity of the view, reached through
 * the dialog's loader, which closes the page.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2669515.view.ModulePageView;

final class ModulePageErrorExitListener implements DialogInterface.OnClickListener {
	private ModulePageErrorDialog dialog;
	
	ModulePageErrorExitListener(ModulePageErrorDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ModulePageView.getActivity(this.dialog.loader.view).finish();
	}
}
