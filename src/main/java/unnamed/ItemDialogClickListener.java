/*
 * Handles a choice in the list dialog shown for a failed detail page result. The chosen index is
 * read against the result's actions list, with one extra index past its end for retry. An action
 * index dispatches that action through ActionDispatcher with this context. The retry index runs
 * the page view's retry runnable on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2669515.view.WeiboDetailPageView;

public final class ItemDialogClickListener implements DialogInterface.OnClickListener {
    private WeiboDetailPageView pageView;
    private ResponseStatus result;
    private Context context;
    private CharSequence[] items;

    public ItemDialogClickListener(WeiboDetailPageView view, ResponseStatus result, Context context, CharSequence[] items) {
        this.pageView = view;
        this.result = result;
        this.context = context;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Indexes below the item count dispatch the matching action. The index equal to the count
        // restarts the load unless noRetry is set.
        if (which < this.result.actions.size()) {
            ActionDispatcher.dispatch(this.context, (ActionItem) this.result.actions.get(which), null);
        } else if (which == this.result.actions.size() && !this.result.noRetry) {
            new Thread(WeiboDetailPageView.getRetryRunnable(this.pageView)).start();
        } else {
            // Any other index, including the slot after the actions when noRetry is set, has no
            // effect beyond reading the items array.
            CharSequence[] sequences = this.items;
        }
    }
}
