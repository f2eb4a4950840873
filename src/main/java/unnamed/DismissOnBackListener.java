/*
 * Dismisses the dialog and finishes its AlertDialogActivity when Back is pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import cn.zhui.client2669515.component.AlertDialogActivity;

public final class DismissOnBackListener implements
		DialogInterface.OnKeyListener {

	private AlertDialogActivity activity;

	public DismissOnBackListener(final AlertDialogActivity act) {
		activity = act;
	}

	@Override
	public final boolean onKey(final DialogInterface dialog,
			final int keyCode, final KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialog.dismiss();
			activity.finish();
		}
		// Returning true for every key consumes all keys, so the dialog's default key handling
		// never runs, even for keys other than Back.
		return true;
	}
}
