/*
 * Fetches one page of content for the content view on a worker thread and reports back through the
 * view's handler. The view's loading flag makes a run that starts during another load do nothing.
 * The flag is cleared after success, failure and exceptions alike. Page 1 starts a fresh content
 * buffer, while later pages keep the existing one.
 */
package unnamed;

import cn.zhui.client2669515.view.ContentShowView;

public final class ContentShowLoadRunnable implements Runnable {
    final ContentShowView view;

    public ContentShowLoadRunnable(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            if (!this.view.loading) {
                ApiRequest.log("ZhuiDebug", "screenwidth" + this.view.screenwidth + ":");
                this.view.loading = true;
                if (this.view.CurrentPage == 1) {
                    this.view.webcontent = new StringBuilder();
                }
                // The layout and night mode preferences are read on every run, so the toggle
                // listeners only need to start a new run after saving.
                int NoOptimise = this.view.prefs.getInt("NoOptimize", 0);
                this.view.NightMode = this.view.prefs.getBoolean("NightMode", false);
                this.view.contentshowInfo = ApiRequest.getPage(this.view.context, this.view.actionItem.zid, this.view.actionItem.actionId, this.view.url, this.view.actionItem.actionParam, this.view.CurrentPage, NoOptimise, this.view.NavID, this.view.Refresh, this.view.screenwidth, this.view.actionItem, this.view.Refresh == "1");
                // Refresh is reset to "0" after each fetch, so a requested refresh applies to a
                // single fetch.
                this.view.Refresh = "0";
                this.view.progressDialog.dismiss();
                ApiRequest.log("ZhuiDebug", "EndLoadingHtml");
                if (!this.view.contentshowInfo.status.success) {
                    this.view.progressDialog.dismiss();
                    this.view.loading = false;
                    ResponseStatus info = this.view.contentshowInfo.status;
                    // On a failed status the loading dialog is dismissed and the status goes to
                    // GetActionDialog.
                    this.view.GetActionDialog(this.view.context, info);
                } else {
                    this.view.mHandler.post(new LoadSuccessRunnable(this));
                    this.view.loading = false;
                }
            }
        } catch (Exception e) {
            // Any exception, including one from getPage, clears the flag and posts an error task,
            // so the error is handled on the handler's thread.
            e.printStackTrace();
            this.view.loading = false;
            this.view.progressDialog.dismiss();
            this.view.mHandler.post(new LoadErrorRunnable(this, e));
        }
    }
}
