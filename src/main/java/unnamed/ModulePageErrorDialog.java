/*
 * Runs on the UI thread after a module page load throws, showing an error dialog with the
 * exception's message. Retry restarts the view's load task through ModulePageErrorRetryListener,
 * and exit finishes the activity through ModulePageErrorExitListener. The loader field is how both
 * listeners reach the view.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2669515.R;
import cn.zhui.client2669515.view.ModulePageView;

final class ModulePageErrorDialog implements Runnable {
	final ModulePageLoadTask loader;
	private Exception error;
	
	ModulePageErrorDialog(ModulePageLoadTask loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}
	
	@Override
	public final void run() {
		new AlertDialog.Builder(ModulePageView.getActivity(loader.view))
    	.setIcon(R.drawable.global_dialog_icon_info)
    	.setTitle(R.string.prompt_dialog_error_title)
    	.setMessage(error.getMessage())
    	.setPositiveButton(R.string.prompt_dialog_button_retry, 
    			new ModulePageErrorRetryListener(this))
    	.setNegativeButton(R.string.prompt_dialog_button_exit, 
    			new ModulePageErrorExitListener(this)).show();
	}
}
