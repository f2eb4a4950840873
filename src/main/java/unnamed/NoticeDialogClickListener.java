/*
 * Dialog click listener whose constructor and onClick both ignore their arguments, so pressing its
 * button runs no code of its own.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes the alert of a refused receiver save. */
final class NoticeDialogClickListener implements DialogInterface.OnClickListener {
	NoticeDialogClickListener(ShowSetDefaultMessageRunnable parent) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
