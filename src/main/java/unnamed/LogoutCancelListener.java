/*
 * Only dismisses the dialog; the parent click listener is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes the user info screen's log-out or log-in prompt and changes nothing. */
final class LogoutCancelListener implements DialogInterface.OnClickListener {
	LogoutCancelListener(LogoutClickListener parent) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
