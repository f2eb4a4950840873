/*
 * Handles a tap on a column option of the spec grid, the counterpart of SpecItemClickListener. The
 * option is toggled, at most one column stays checked, and only the rows that have a sku for that
 * column stay enabled. Once a row is also chosen, stock, unit price, total and sku id are filled.
 * skuList is always indexed as row times column count plus column here, and hasSpecs is never
 * checked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.R;
import cn.zhui.client2669515.component.MyBorderTextView;
import cn.zhui.client2669515.view.WeShopDetailPageView;

public final class SpecOptionClickListener implements View.OnClickListener{
	
	private WeShopDetailPageView view = null;
	
	public SpecOptionClickListener(WeShopDetailPageView view){
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {
		MyBorderTextView tv = (MyBorderTextView) v;
		// Unchecking the current column clears it and the stock text, and re-enables every row
		// because no column restricts them any more. The row selection is kept.
		if (tv.isSelectedState()) {
			tv.setChecked(false);
			WeShopDetailPageView.setSelectedCol(view, -1);
			WeShopDetailPageView.getStockText(view).setText("");
			tv.invalidate();
			MyBorderTextView[] tvs = WeShopDetailPageView.getRowViews(view);
			for (MyBorderTextView tvi : tvs) {
				tvi.setEnabled(true);
			}
		} else {
			// Otherwise every column option is unchecked except the tapped one, which is checked
			// and has its index stored.
			for (int i = 0; i < WeShopDetailPageView.getColViews(view).length; i++) {
				if (v != WeShopDetailPageView.getColViews(view)[i]) {
					WeShopDetailPageView.getColViews(view)[i].setChecked(false);
					WeShopDetailPageView.getColViews(view)[i].invalidate();
				} else {
					WeShopDetailPageView.getColViews(view)[i].setChecked(true);
					WeShopDetailPageView.setSelectedCol(view, i);
					WeShopDetailPageView.getColViews(view)[i].invalidate();
				}
			}
		}
		
		if (WeShopDetailPageView.getSelectedCol(view) != -1) {
			// rows without a sku for the chosen column are disabled
			for (int i = 0; i < WeShopDetailPageView.getPageData(view).detail.rowList.size(); i++) {
				// For example, with 3 columns and column 1 chosen, rows 0, 1 and 2 check
				// skuList[1], [4] and [7]. A null entry disables that row.
				if (WeShopDetailPageView.getPageData(view).detail.skuList[WeShopDetailPageView.getPageData(view).detail.colList.size()
						* i + WeShopDetailPageView.getSelectedCol(view)] == null) {
					WeShopDetailPageView.getRowViews(view)[i].setEnabled(false);
				} else {
					WeShopDetailPageView.getRowViews(view)[i].setEnabled(true);
				}
			}
			// Values are computed only when both a row and a column are chosen. For example, row 2
			// and column 1 with 3 columns read skuList[7].
			if (WeShopDetailPageView.getSelectedRow(view) != -1) {
				int stock = WeShopDetailPageView.getPageData(view).detail.skuList[WeShopDetailPageView.getSelectedRow(view)
						* WeShopDetailPageView.getPageData(view).detail.colList.size() + WeShopDetailPageView.getSelectedCol(view)].stock;
				// The "#" in the stock tip becomes the stock number, which also caps the quantity
				// picker.
				WeShopDetailPageView.getStockText(view).setText(WeShopDetailPageView.getActivity(view).getString(R.string.shop_detail_stock_tip)
						.replace("#", String.valueOf(stock)));
				WeShopDetailPageView.getQuantityPicker(view).setMax(stock);
				// The price string is parsed as a double, and the total is that price times the
				// picker's current value, formatted to two decimals.
				WeShopDetailPageView.setUnitPrice(view, Double.parseDouble(WeShopDetailPageView.getPageData(view).detail.skuList[WeShopDetailPageView.getSelectedRow(view)
												* WeShopDetailPageView.getPageData(view).detail.colList.size() + WeShopDetailPageView.getSelectedCol(view)].price));
				WeShopDetailPageView.getTotalText(view).setText(
						WeShopDetailPageView.getPageData(view).detail.priceInfo.symbol
								+ String.format("%.2f", WeShopDetailPageView.getUnitPrice(view)
										* WeShopDetailPageView.getQuantityPicker(view).getValue()));
				WeShopDetailPageView.setSelectedSkuId(view, WeShopDetailPageView.getPageData(view).detail.skuList[WeShopDetailPageView.getSelectedRow(view)
				                               										* WeShopDetailPageView.getPageData(view).detail.colList.size() + WeShopDetailPageView.getSelectedCol(view)].skuId);
			}
		} else {
			// With no column selected, the cap returns to 99999 and the default price is used. The
			// sku id is cleared to -1 even if a row stays checked.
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
