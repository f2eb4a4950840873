/*
 * Holds the views of one order row, so OrderListAdapter can rebind a recycled row without looking
 * its views up again; the constructor argument is ignored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2669515.view.WeShopMyOrderView;

public final class OrderItemViewHolder {
    TextView title;
    ImageView image;
    TextView subtitle;
    TextView detail;
    TextView price;
    TextView count;
    TextView action1;
    TextView action2;

    OrderItemViewHolder(WeShopMyOrderView weShopMyOrderView) {
    }
}
