/*
 * Negative-button handler for the load error dialog: it finishes the activity that hosts the
 * detail page view, reached through the error dialog's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2669515.view.WeiboDetailPageView;

final class ErrorFinishClickListener implements DialogInterface.OnClickListener {
    private LoadErrorDialog errorDialog;

    ErrorFinishClickListener(LoadErrorDialog errorDialog) {
        this.errorDialog = errorDialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        WeiboDetailPageView.getActivity(this.errorDialog.loader.pageView).finish();
    }
}
