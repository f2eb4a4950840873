/*
 * Confirm button of a dialog raised by OrderSecondActionClickListener for an order group. Before
 * it dispatches the group's second action, it adds the query parameters that the action URLs lack,
 * each one only if its name is not already present.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2669515.view.WeShopMyOrderView;

final class ConfirmCommentClickListener implements DialogInterface.OnClickListener {
    private OrderSecondActionClickListener owner;

    ConfirmCommentClickListener(OrderSecondActionClickListener secondActionClickListener) {
        this.owner = secondActionClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ActionItem actionItem;
        // Append missing query parameters to the action URLs before dispatching
        if (((ActionItem) this.owner.group.actions.get(1)).url.indexOf("itemid") < 0) {
            actionItem = (ActionItem) this.owner.group.actions.get(1);
            actionItem.url += "&itemid=" + ((OrderItem) this.owner.group.items.get(0)).itemId;
        }
        if (((ActionItem) this.owner.group.actions.get(1)).url.indexOf("OID") < 0) {
            actionItem = (ActionItem) this.owner.group.actions.get(1);
            actionItem.url += "&OID=" + ((OrderItem) this.owner.group.items.get(0)).orderId;
        }
        if (((ActionItem) this.owner.group.actions.get(0)).url.indexOf("toUID") < 0) {
            actionItem = (ActionItem) this.owner.group.actions.get(0);
            actionItem.url += "&toUID=" + this.owner.group.sellerId;
        }
        ((ActionItem) this.owner.group.actions.get(1)).handled = true;
        // The second action is marked handled and then dispatched.
        ActionDispatcher.dispatch(this.owner.adapter.activity, (ActionItem) this.owner.group.actions.get(1), null);
    }
}
