/*
 * UI runnable that rebuilds the counts layout from a PageListResult. It clears the layout, then
 * adds one ImgTxtButton per entry that shows the title and detail. Each button is wired to a
 * PersonalCenterItemClickListener that shares one PersonalCenterHolder.
 */
package unnamed;

import android.widget.LinearLayout;

import cn.zhui.client2669515.component.ImgTxtButton;
import cn.zhui.client2669515.view.WeShopPersonalCenterView;

/** Shows the counts of the user's orders by state; a tap opens the entry's action. */
final class OrderStateCountsUpdater implements Runnable {
	private OrderStateCountsLoader loader;
	private PageListResult result;

	OrderStateCountsUpdater(OrderStateCountsLoader loader, PageListResult result) {
		this.loader = loader;
		this.result = result;
	}

	@Override
	public final void run() {
		LinearLayout counts = WeShopPersonalCenterView.getCountsLayout(loader.view);
		// Clearing first stops repeated loads from piling up old buttons.
		counts.removeAllViews();
		PersonalCenterHolder holder = new PersonalCenterHolder(WeShopPersonalCenterView.getActivity(loader.view), loader.view);
		for (Object entry : result.items) {
			// Each entry must be a PageItem, or the cast throws.
			PersonalCenterItem item = ((PageItem) entry).content;
			ImgTxtButton text = new ImgTxtButton(counts.getContext());
			text.setText(item.title + " " + item.detail);
			text.setPadding(8, 8, 8, 8);
			text.setOnClickListener(new PersonalCenterItemClickListener(holder, item));
			// Width 0 with weight 1 splits the row evenly; for example, four entries each take a
			// quarter.
			counts.addView(text, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
	}
}
