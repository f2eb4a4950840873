/*
 * When the web view starts a download, asks the user to confirm it in a notice dialog. OK passes
 * the download URL to DownloadConfirmListener and Cancel goes to DownloadCancelListener. The user
 * agent, content disposition, MIME type and length are not passed on.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2669515.view.ContentShowView;

public final class ContentShowDownloadListener implements DownloadListener {
    final ContentShowView view;

    public ContentShowDownloadListener(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        new AlertDialog.Builder(this.view.context).setIcon(R.drawable.dialog_alert_icon).setTitle(R.string.dialog_notice_title).setMessage(this.view.context.getString(R.string.download_confirm_message)).setPositiveButton(R.string.dialog_ok_button, new DownloadConfirmListener(this, url)).setNegativeButton(R.string.dialog_cancel_button, new DownloadCancelListener(this)).show();
    }
}
