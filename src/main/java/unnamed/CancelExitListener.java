/*
 * Closes the exit dialog when its button is tapped, so the app keeps running; the
 * DragTouchListener passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/** Stays in the app when exit is declined. */
final class CancelExitListener implements DialogInterface.OnClickListener {
	CancelExitListener(DragTouchListener owner) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
