/*
 * Answers WebView download requests by asking the user first. A dialog offers confirm and cancel
 * buttons; their listeners receive this listener, and the confirm listener also receives the
 * download URL, which is the only request detail passed on.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2669515.R;
import cn.zhui.client2669515.view.InnerWebView;

public final class DownloadStartListener implements DownloadListener {

	final InnerWebView webView;

	public DownloadStartListener(InnerWebView view) {
		webView = view;
	}

	@Override
	public void onDownloadStart(final String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		new AlertDialog.Builder(webView.context).setIcon(R.drawable.downloadservice)
				.setTitle(R.string.jstitle).setMessage(R.string.downconfirm).setPositiveButton(
						R.string.downok, new DownloadConfirmListener(this, url)).setNegativeButton(
						R.string.downcancel, new DownloadCancelListener(this)).show();

	}
}
