/*
 * One dismiss handler shared by two chrome clients; neither constructor keeps its owner.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes a page's alert. */
final class JsAlertNegativeListener implements DialogInterface.OnClickListener {
	JsAlertNegativeListener(ContentChromeClient owner) {
	}

	JsAlertNegativeListener(WebChromeHandler owner) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
