/*
 * Creates and shows a new alert dialog from the stored builder each time it runs, so a dialog
 * prepared elsewhere can be shown from a posted task.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2669515.view.ContentShowView;

public final class AlertDialogShowRunnable implements Runnable {
    private AlertDialog.Builder builder;

    public AlertDialogShowRunnable(ContentShowView view, AlertDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void run() {
        this.builder.create().show();
    }
}
