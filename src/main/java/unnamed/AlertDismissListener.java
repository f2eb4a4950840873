/*
 * Both the owner argument and the button pressed are ignored, so any button only dismisses the
 * dialog.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes a page's alert. */
final class AlertDismissListener implements DialogInterface.OnClickListener {
	AlertDismissListener(FileChooserChromeClient owner) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
