/*
 * Records the touched goods row as the cart view's edit target: on any touch it stores the row
 * position and that item's current count, then returns false so the count view's click listener
 * still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2669515.view.WeShopCartView;

final class CartItemTouchListener
    implements android.view.View.OnTouchListener
{

    CartItemTouchListener(CartAdapter adapter, int position)
    {
        this.adapter = adapter;
        itemPosition = position;
    }

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        WeShopCartView.setEditPosition(adapter.cartView, itemPosition);
        WeShopCartView.setEditCount(adapter.cartView, ((CartItem)adapter.items.get(WeShopCartView.getEditPosition(adapter.cartView))).count);
        return false;
    }

    private CartAdapter adapter;
    private int itemPosition;
}
