/*
 * Caches the views of one cart row, so WeShopCartView finds them once per inflated row and not on
 * every bind.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2669515.view.WeShopCartView;

/** The views of a cart row: a line of goods, or a shop's header (check icon and shop name). */
final class CartViewHolder {
	TextView countText;
	ImageView checkIcon;
	LinearLayout checkLayout;
	LinearLayout contentLayout;
	ImageView image;
	TextView title;
	TextView subtitle;
	TextView price;
	TextView tipText;
	TextView actionButton;
	TextView shopName;

	CartViewHolder(WeShopCartView view) {
	}
}
