/*
 * Runs on the UI thread after a person detail load throws, showing a retry/cancel dialog with the
 * exception's message. Retry reruns the load through PersonDetailErrorRetryListener, and cancel
 * finishes the activity through PersonDetailErrorExitListener. Any exception raised while building
 * or showing the dialog is printed rather than thrown.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2669515.R;
import cn.zhui.client2669515.view.PersonDetailPageView;

final class PersonDetailErrorDialog implements Runnable {
	final PersonDetailLoadTask loader;
	private Exception error;
	
	PersonDetailErrorDialog(PersonDetailLoadTask loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}
	
	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(PersonDetailPageView.getActivity(loader.view))
	    	.setIcon(R.drawable.global_dialog_icon_info)
	    	.setTitle(R.string.prompt_dialog_error_title)
	    	.setMessage(error.getMessage())
	    	.setPositiveButton(R.string.prompt_dialog_button_retry, 
	    			new PersonDetailErrorRetryListener(this))
	    	.setNegativeButton(R.string.prompt_dialog_button_cancel, 
	    			new PersonDetailErrorExitListener(this)).show();
		} catch(Exception excp) {
			excp.printStackTrace();
		}
	}
}
