/*
 * Close-button handler for the detail load error dialog: it finishes the detail view's host
 * activity, reaching the view through the dialog runnable and then its load runnable.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2669515.view.CommodityDetailPageView;

final class DetailErrorCancelListener
        implements DialogInterface.OnClickListener
{
    private DetailErrorDialogRunnable outer;

    DetailErrorCancelListener(DetailErrorDialogRunnable outer)
    {
        this.outer = outer;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        CommodityDetailPageView.getHostActivity(this.outer.outer.detailView).finish();
    }
}
