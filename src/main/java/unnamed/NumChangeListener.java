/*
 * Receives count changes from the quantity dialog's range control, stores each one as the cart
 * view's edit count and shows a toast when it exceeds the edited item's stock.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2669515.view.WeShopCartView;

final class NumChangeListener
    implements OnCountChangeListener
{

    NumChangeListener(EditNumClickListener parent)
    {
        this.parent = parent;
    }

    @Override
    public final void onCountChanged(int count)
    {
        // The count is stored even when it is above the stock; DialogConfirmListener rejects it
        // later.
        WeShopCartView.setEditCount(parent.adapter.cartView, count);
        if(count > ((CartItem)parent.adapter.items.get(WeShopCartView.getEditPosition(parent.adapter.cartView))).stock)
            Toast.makeText(parent.adapter.activity, "\u5E93\u5B58\u4E0D\u8DB3", Toast.LENGTH_SHORT).show();
    }

    private EditNumClickListener parent;
}
