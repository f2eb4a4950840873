/*
 * Dialog button handler that only dismisses; both constructors ignore their owner, so either
 * download listener can build it.
 */
package unnamed;

import android.content.DialogInterface;

/** Declines a page's download. */
final class DownloadCancelListener implements DialogInterface.OnClickListener {
	DownloadCancelListener(ContentShowDownloadListener owner) {
	}

	DownloadCancelListener(DownloadStartListener owner) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
