/*
 * Neither the constructor nor onClick does anything, and the parent task is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes the alert of a failed address list load. */
final class LoadFailDialogClickListener implements DialogInterface.OnClickListener {
	LoadFailDialogClickListener(LoadAddressListTask parent) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
