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
        // A download only opens a confirmation dialog. The URL is handed to
        // DownloadConfirmListener, which runs on the positive button.
        new AlertDialog.Builder(this.view.context).setIcon(2130837662).setTitle(2131165224).setMessage(this.view.context.getString(2131165370)).setPositiveButton(2131165221, new DownloadConfirmListener(this, url)).setNegativeButton(2131165222, new DownloadCancelListener(this)).show();
    }
}
