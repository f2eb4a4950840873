/*
 * Dialog button handler that only dismisses the dialog. It ignores the PayTask2 argument.
 */
package unnamed;

import android.content.DialogInterface;

/** Declines installing the payment plugin. */
final class PayPromptNegativeListener implements DialogInterface.OnClickListener {
	PayPromptNegativeListener(PayTask2 task) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
