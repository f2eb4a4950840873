/*
 * Opens the quantity dialog for the product on the order submit view, and resets the selected
 * count to the product's current count on every tap. The dialog is built only on the first tap: it
 * has no title, closes on an outside touch, and shows the product's maximum and a MyRange set to
 * the current count and maximum, with listeners for changes, confirm and cancel. Later taps only
 * show the saved dialog again and do not reset the range.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.zhui.client2669515.component.MyRange;
import cn.zhui.client2669515.view.WeShopOrderSubmitView;

public final class OrderSubmitDialogClickListener implements View.OnClickListener {
    final WeShopOrderSubmitView submitView;

    public OrderSubmitDialogClickListener(WeShopOrderSubmitView view) {
        submitView = view;
    }

    @Override
    public final void onClick(View v) {
        WeShopOrderSubmitView.setSelectedCount(this.submitView, WeShopOrderSubmitView.getProduct(this.submitView).count);
        if (WeShopOrderSubmitView.getCountDialog(this.submitView) == null) {
            WeShopOrderSubmitView.setCountDialog(this.submitView, new Dialog(WeShopOrderSubmitView.getActivity(this.submitView)));
            WeShopOrderSubmitView.getCountDialog(this.submitView).requestWindowFeature(Window.FEATURE_NO_TITLE);
            WeShopOrderSubmitView.getCountDialog(this.submitView).setCanceledOnTouchOutside(true);
            WeShopOrderSubmitView.getCountDialog(this.submitView).setContentView(R.layout.quantity_dialog);
            WeShopOrderSubmitView.getCountDialog(this.submitView).show();
            ((TextView) WeShopOrderSubmitView.getCountDialog(this.submitView).findViewById(R.id.quantity_dialog_max_text)).setText(
                        new StringBuilder().append(WeShopOrderSubmitView.getProduct(this.submitView).max).toString());

            new MyRange(WeShopOrderSubmitView.getActivity(this.submitView));
            MyRange range = WeShopOrderSubmitView.getCountDialog(this.submitView).findViewById(R.id.quantity_dialog_range);
            range.setCount(WeShopOrderSubmitView.getProduct(this.submitView).count);
            range.setMax(WeShopOrderSubmitView.getProduct(this.submitView).max);
            // OrderQuantityChangeListener, OrderConfirmClickListener and OrderDismissClickListener
            // each hold this listener, which gives them access to the submit view.
            range.setOnChange(new OrderQuantityChangeListener(this));
            WeShopOrderSubmitView.getCountDialog(this.submitView).findViewById(R.id.quantity_dialog_confirm_button).setOnClickListener(new OrderConfirmClickListener(this));
            WeShopOrderSubmitView.getCountDialog(this.submitView).findViewById(R.id.quantity_dialog_cancel_button).setOnClickListener(new OrderDismissClickListener(this));
            return;
        }
        WeShopOrderSubmitView.getCountDialog(this.submitView).show();
    }
}
