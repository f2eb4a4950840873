/*
 * Retry handler for the detail error dialog: it shows the progress dialog again and runs the
 * view's load runnable on a new thread. This works because the failed load cleared the loading
 * flag before posting the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2669515.view.CommodityDetailPageView;

final class DetailErrorRetryListener
        implements DialogInterface.OnClickListener
{
    private DetailErrorDialogRunnable outer;

    DetailErrorRetryListener(DetailErrorDialogRunnable outer)
    {
        this.outer = outer;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        CommodityDetailPageView.getProgressDialog(this.outer.outer.detailView).show();
        new Thread(CommodityDetailPageView.getLoadRunnable(this.outer.outer.detailView)).start();
    }
}
