/*
 * Retry button handler for the load error dialog. It starts the page view's retry runnable on a
 * new thread and shows the view's loading dialog again, so progress is visible while the retry
 * runs.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2669515.view.WeiboDetailPageView;

final class ErrorRetryClickListener implements DialogInterface.OnClickListener {
    private LoadErrorDialog errorDialog;

    ErrorRetryClickListener(LoadErrorDialog errorDialog) {
        this.errorDialog = errorDialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        new Thread(WeiboDetailPageView.getRetryRunnable(this.errorDialog.loader.pageView)).start();
        WeiboDetailPageView.getLoadingDialog(this.errorDialog.loader.pageView).show();
    }
}
