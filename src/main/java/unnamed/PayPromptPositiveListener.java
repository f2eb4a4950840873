/*
 * Dialog button handler that dismisses the dialog and does nothing else. It ignores its PayTask2
 * argument.
 */
package unnamed;

import android.content.DialogInterface;

/** The "install" answer to the missing payment plugin: no plugin can be had here, so it closes. */
final class PayPromptPositiveListener implements DialogInterface.OnClickListener {
	PayPromptPositiveListener(PayTask2 task) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
