/*
 * Handles the quantity dialog's confirm button: it dismisses the dialog and clears it from the
 * cart view so that the next edit builds a new one. It then checks the edited count against the
 * item's stock and against zero before starting EditNumTask on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2669515.view.WeShopCartView;

final class DialogConfirmListener
    implements android.view.View.OnClickListener
{

    DialogConfirmListener(EditNumClickListener parent)
    {
        this.parent = parent;
    }

    public final void onClick(View view)
    {
        WeShopCartView.getEditDialog(parent.adapter.cartView).dismiss();
        WeShopCartView.setEditDialog(parent.adapter.cartView, null);
        // The edit count comes from NumChangeListener, or from the touch listener when the range
        // was left unchanged; e.g. count 5 with stock 4 shows a toast and sends nothing.
        if(WeShopCartView.getEditCount(parent.adapter.cartView) > ((CartItem)parent.adapter.items.get(WeShopCartView.getEditPosition(parent.adapter.cartView))).stock)
        {
            Toast.makeText(parent.adapter.activity, "\u5E93\u5B58\u4E0D\u8DB3", Toast.LENGTH_SHORT).show();
            return;
        }
        // Zero or negative counts also stop here, so only counts from 1 up to the stock reach the
        // server.
        if(WeShopCartView.getEditCount(parent.adapter.cartView) <= 0)
        {
            Toast.makeText(parent.adapter.activity, "\u8D2D\u4E70\u6570\u91CF\u5FC5\u987B\u5927\u4E8E0", Toast.LENGTH_SHORT).show();
            return;
        } else
        {
            (new Thread(new EditNumTask(this))).start();
            return;
        }
    }

    final EditNumClickListener parent;
}
