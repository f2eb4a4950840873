/*
 * Shows on the UI thread the dialog for a newer version, with the message UpdateCheckTask
 * prepared. The positive button starts a view intent for the download link, and the negative one
 * only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client2669515.R;

/** Offers the newer version: its download button opens the link. */
final class UpdateAvailableRunnable implements Runnable {
	private UpdateCheckTask parent;
	private String message;
	private String downloadUrl;

	UpdateAvailableRunnable(UpdateCheckTask parent, String message, String downloadUrl) {
		this.parent = parent;
		this.message = message;
		this.downloadUrl = downloadUrl;
	}

	@Override
	public void run() {
		// The lambda reads the activity through the task's owner and adapter when the button is
		// pressed, not when the dialog is built.
		new AlertDialog.Builder(parent.owner.adapter.activity).setTitle(R.string.option_check_update).setMessage(message).setPositiveButton(R.string.downok, (dialog, which) -> parent.owner.adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)))).setNegativeButton(R.string.dialog_cancel_button, null).show();
	}
}
