package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2669515.view.WeiboDetailPageView;

public final class ItemDialogClickListener implements DialogInterface.OnClickListener {
    private WeiboDetailPageView pageView;
    private ActionMenuData result;
    private Context context;
    private CharSequence[] items;

    public ItemDialogClickListener(WeiboDetailPageView view, ActionMenuData result, Context context, CharSequence[] items) {
        this.pageView = view;
        this.result = result;
        this.context = context;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Indexes below the item count dispatch the matching action. The index equal to the count
        // restarts the load only when hasMore is false.
        if (which < this.result.items.size()) {
            ActionDispatcher.dispatch(this.context, (ActionItem) this.result.items.get(which), null);
        } else if (which == this.result.items.size() && !this.result.hasMore) {
            new Thread(WeiboDetailPageView.getRetryRunnable(this.pageView)).start();
        } else {
            CharSequence[] sequences = this.items;
        }
    }
}
