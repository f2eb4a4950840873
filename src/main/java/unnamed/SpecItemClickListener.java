/*
 * Handles a tap on a row option of the spec grid. The tapped option is toggled, at most one row
 * stays checked, and stock, unit price, total and selected sku id are recomputed. Prices and stock
 * come from the flat skuList, indexed as row times column count plus column, or by row alone when
 * the detail has no specs. With no row chosen, the quantity cap returns to 99999 and the default
 * price is used.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.R;
import cn.zhui.client2669515.component.MyBorderTextView;
import cn.zhui.client2669515.view.WeShopDetailPageView;

public final class SpecItemClickListener implements View.OnClickListener{
	private WeShopDetailPageView view = null;
		
	public SpecItemClickListener(WeShopDetailPageView view){
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {
		MyBorderTextView tv = (MyBorderTextView) v;
		// Tapping the option that is already checked clears the row, the sku id and the stock
		// text. When the detail has specs, every column option is enabled again.
		if (tv.isSelectedState()) {
			tv.setChecked(false);
			WeShopDetailPageView.setSelectedRow(view, -1);
			WeShopDetailPageView.setSelectedSkuId(view, -1L);
			WeShopDetailPageView.getStockText(view).setText("");
			tv.invalidate();
			if(WeShopDetailPageView.getPageData(view).detail.hasSpecs){
				MyBorderTextView[] tvs = WeShopDetailPageView.getColViews(view);
				for (MyBorderTextView tvi : tvs) {
					tvi.setEnabled(true);
				}
			}
		} else {
			// Otherwise every row option is unchecked except the tapped one, which is checked and
			// has its index stored. Each option is invalidated so it redraws in its new state.
			for (int i = 0; i < WeShopDetailPageView.getRowViews(view).length; i++) {
				if (v != WeShopDetailPageView.getRowViews(view)[i]) {
					WeShopDetailPageView.getRowViews(view)[i].setChecked(false);
					WeShopDetailPageView.getRowViews(view)[i].invalidate();
				} else {
					WeShopDetailPageView.getRowViews(view)[i].setChecked(true);
					WeShopDetailPageView.setSelectedRow(view, i);
					WeShopDetailPageView.getRowViews(view)[i].invalidate();
				}
			}
		}
		
		// This reads the row selection as set by the toggle above, so an uncheck lands in the else
		// branch.
		if (WeShopDetailPageView.getSelectedRow(view) != -1) {
			if(WeShopDetailPageView.getPageData(view).detail.hasSpecs){
				WeShopDetailPageView.clearSelectedCol(view);				
			}
			// Stock, price and sku are filled only when a column is also chosen, or immediately
			// when the detail has no specs. If a row is chosen with no column, these values stay
			// as they were.
			if(WeShopDetailPageView.getSelectedCol(view) != -1 || !WeShopDetailPageView.getPageData(view).detail.hasSpecs){
				// sku table index: row * column count + column (a single column without specs)
				int stock = WeShopDetailPageView.getPageData(view).detail.skuList[WeShopDetailPageView
						.getSelectedRow(view)
						* (WeShopDetailPageView.getPageData(view).detail.hasSpecs ? WeShopDetailPageView
								.getPageData(view).detail.colList.size()
								: 1)
						+ (WeShopDetailPageView.getPageData(view).detail.hasSpecs ? WeShopDetailPageView
								.getSelectedCol(view) : 0)].stock;
				// The "#" in the stock tip is replaced by the number, and the picker is capped at
				// that stock. For example, stock 8 allows at most 8.
				WeShopDetailPageView.getStockText(view).setText(WeShopDetailPageView.getActivity(view).getString(R.string.shop_detail_stock_tip)
						.replace("#", String.valueOf(stock)));
				WeShopDetailPageView.getQuantityPicker(view).setMax(stock);
				// This uses the same index as for stock; for example, row 1 and column 2 with 3
				// columns read skuList[5]. The price is a string parsed with Double.parseDouble,
				// which throws on text that is not a number.
				WeShopDetailPageView.setUnitPrice(view, Double.parseDouble(WeShopDetailPageView.getPageData(view).detail.skuList[WeShopDetailPageView.getSelectedRow(view)
												* (WeShopDetailPageView.getPageData(view).detail.hasSpecs ? WeShopDetailPageView.getPageData(view).detail.colList.size()
														: 1)
												+ (WeShopDetailPageView.getPageData(view).detail.hasSpecs ? WeShopDetailPageView.getSelectedCol(view)
														: 0)].price));
				// The total is the unit price times the picker's current value, formatted to two
				// decimals in the default locale after the currency symbol. For example, 12.5
				// times 3 shows as 37.50.
				WeShopDetailPageView.getTotalText(view).setText(
						WeShopDetailPageView.getPageData(view).detail.priceInfo.symbol
								+ String.format("%.2f", WeShopDetailPageView.getUnitPrice(view)
										* WeShopDetailPageView.getQuantityPicker(view).getValue()));
				WeShopDetailPageView.setSelectedSkuId(view, WeShopDetailPageView.getPageData(view).detail.skuList[WeShopDetailPageView.getSelectedRow(view)
				                               										* (WeShopDetailPageView.getPageData(view).detail.hasSpecs ? WeShopDetailPageView.getPageData(view).detail.colList.size()
				                               												: 1)
				                               										+ (WeShopDetailPageView.getPageData(view).detail.hasSpecs ? WeShopDetailPageView.getSelectedCol(view)
				                               												: 0)].skuId);
			}
		} else {
			// With no row selected, the cap falls back to 99999, the price falls back to
			// priceInfo.defaultPrice, and the sku id is reset to -1.
			WeShopDetailPageView.getQuantityPicker(view).setMax(99999);
			WeShopDetailPageView.setUnitPrice(view, Double.parseDouble(WeShopDetailPageView.getPageData(view).detail.priceInfo.defaultPrice));
			WeShopDetailPageView.getTotalText(view).setText(
					WeShopDetailPageView.getPageData(view).detail.priceInfo.symbol
							+ String.format("%.2f", WeShopDetailPageView.getUnitPrice(view)
									* WeShopDetailPageView.getQuantityPicker(view).getValue()));
			WeShopDetailPageView.setSelectedSkuId(view, -1L);
		}
		
	}
	
}
