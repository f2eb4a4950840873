package unnamed;

import android.content.DialogInterface;

/** Closes a page's alert. */
final class JsConfirmNegativeListener implements DialogInterface.OnClickListener {
	JsConfirmNegativeListener(WebChromeHandler owner) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
