/*
 * Opens the quantity dialog for the cart row chosen by the preceding touch, which set the edit
 * position and count on the cart view. The dialog shows the row's stock as the maximum text and a
 * MyRange control set to the row's count. Range changes go to NumChangeListener, confirm to
 * DialogConfirmListener and cancel to EditNumCancelListener, and each of them reads the same
 * stored edit position.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.zhui.client2669515.component.MyRange;
import cn.zhui.client2669515.view.WeShopCartView;

final class EditNumClickListener
    implements android.view.View.OnClickListener
{

    EditNumClickListener(CartAdapter adapter)
    {
        this.adapter = adapter;
    }

    /**
     * One dialog is built lazily and kept on the cart view until DialogConfirmListener clears it.
     * Later clicks show it again without rebuilding, with the stock, count and max of the row now
     * being edited.
     */
    public final void onClick(View view)
    {
        if(WeShopCartView.getEditDialog(adapter.cartView) == null)
        {
            // FEATURE_NO_TITLE has to be requested before setContentView, since Android rejects
            // feature requests once content is added.
            WeShopCartView.setEditDialog(adapter.cartView, new Dialog(adapter.activity));
            WeShopCartView.getEditDialog(adapter.cartView).requestWindowFeature(Window.FEATURE_NO_TITLE);
            WeShopCartView.getEditDialog(adapter.cartView).setCanceledOnTouchOutside(true);
            WeShopCartView.getEditDialog(adapter.cartView).setContentView(R.layout.quantity_dialog);
            WeShopCartView.getEditDialog(adapter.cartView).show();
            ((TextView)WeShopCartView.getEditDialog(adapter.cartView).findViewById(R.id.quantity_dialog_max_text)).setText((new StringBuilder()).append(((CartItem)adapter.items.get(WeShopCartView.getEditPosition(adapter.cartView))).stock).toString());
            MyRange myrange = new MyRange(adapter.activity);
            myrange = WeShopCartView.getEditDialog(adapter.cartView).findViewById(R.id.quantity_dialog_range);
            // On the first build the count is set before the max, e.g. count 3 with stock 10 gives
            // a range of 3 with a maximum of 10.
            myrange.setCount(((CartItem)adapter.items.get(WeShopCartView.getEditPosition(adapter.cartView))).count);
            myrange.setMax(((CartItem)adapter.items.get(WeShopCartView.getEditPosition(adapter.cartView))).stock);
            // Listeners are attached only on the first build; they reach the position through this
            // listener and the cart view, so later opens reuse them for whichever row is being
            // edited.
            myrange.setOnChange(new NumChangeListener(this));
            WeShopCartView.getEditDialog(adapter.cartView).findViewById(R.id.quantity_dialog_confirm_button).setOnClickListener(new DialogConfirmListener(this));
            WeShopCartView.getEditDialog(adapter.cartView).findViewById(R.id.quantity_dialog_cancel_button).setOnClickListener(new EditNumCancelListener(this));
            return;
        } else
        {
            ((TextView)WeShopCartView.getEditDialog(adapter.cartView).findViewById(R.id.quantity_dialog_max_text)).setText((new StringBuilder()).append(((CartItem)adapter.items.get(WeShopCartView.getEditPosition(adapter.cartView))).stock).toString());
            MyRange myrange = WeShopCartView.getEditDialog(adapter.cartView).findViewById(R.id.quantity_dialog_range);
            // The max is set first, so the row's count is not cut to the last row's stock.
            myrange.setMax(((CartItem)adapter.items.get(WeShopCartView.getEditPosition(adapter.cartView))).stock);
            myrange.setCount(((CartItem)adapter.items.get(WeShopCartView.getEditPosition(adapter.cartView))).count);
            // Showing last means the reused dialog appears with the new row's values already in
            // place.
            WeShopCartView.getEditDialog(adapter.cartView).show();
            return;
        }
    }

    final CartAdapter adapter;
}
