/*
 * Dialog button handler that keeps the owning view's context and the URL, then starts an
 * ACTION_VIEW intent so that another app handles the download.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** Confirms a page's download: hands the URL to the system. */
final class DownloadConfirmListener implements DialogInterface.OnClickListener {
	private Context context;
	private String url;

	DownloadConfirmListener(ContentShowDownloadListener listener, String url) {
		this.context = listener.view.context;
		this.url = url;
	}

	DownloadConfirmListener(DownloadStartListener listener, String url) {
		this.context = listener.webView.context;
		this.url = url;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Uri.parse does not check the URL; if no installed app handles it, startActivity throws.
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
