/*
 * Dismisses the dialog it is attached to, whichever button index was pressed. Nothing else on the
 * shake view changes.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes the shake error alert; the next shake tries again. */
final class ShakeErrorCancelListener implements DialogInterface.OnClickListener {
	private ShakeErrorDialogRunnable outer;

	ShakeErrorCancelListener(ShakeErrorDialogRunnable outer) {
		this.outer = outer;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
