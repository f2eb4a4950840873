/*
 * Posted to the page view's handler when the HTML load throws. It shows a warning alert with the
 * exception's message, a retry button handled by ErrorRetryClickListener and an OK button handled
 * by ErrorFinishClickListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2669515.R;
import cn.zhui.client2669515.view.WeiboDetailPageView;

final class LoadErrorDialog implements Runnable {
    /**
     * Package-visible so the button listeners can reach the page view through loader.pageView.
     */
    final WeiboHtmlLoader loader;
    private Exception error;


    LoadErrorDialog(WeiboHtmlLoader loader, Exception e) {
        this.loader = loader;
        this.error = e;
    }

    @Override
    public final void run() {
        try {
            AlertDialog.Builder dialog = new AlertDialog.Builder(WeiboDetailPageView.getActivity(this.loader.pageView))
                    .setIcon(R.drawable.warn).setTitle(R.string.warn_title).setMessage(this.error.getMessage())
                    .setPositiveButton(R.string.warn_retry, new ErrorRetryClickListener(this))
                    .setNegativeButton(R.string.warn_ok, new ErrorFinishClickListener(this));
            dialog.show();
        } catch (Exception e) {
            // Failures while building or showing the alert are only printed.
            e.printStackTrace();
        }
    }
}
