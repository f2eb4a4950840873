/*
 * While the page is collapsed, a tap expands the details instead of buying. Once the page is
 * expanded, a tap with the network available dispatches action 230 with the item, sku and quantity
 * as parameters. Without a network it returns silently.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;

import cn.zhui.client2669515.view.WeShopDetailPageView;

public final class BuyClickListener implements View.OnClickListener {
	
	private WeShopDetailPageView view = null;
	
	public BuyClickListener(WeShopDetailPageView view){
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {
		// This expand branch is the same as in AddToCartClickListener: the details are shown, and
		// the arrow is rotated on API 11 and later.
		if (WeShopDetailPageView.isCollapsed(view)) {
			WeShopDetailPageView.getDetailContainer(view).setVisibility(
					View.VISIBLE);
			if (Build.VERSION.SDK_INT >= 11) {
				WeShopDetailPageView.getExpandArrow(view).setRotation(180F);
			}
			// The scroll animation gets the detail container's height, made non-negative by
			// Math.abs, along with 15.
			new ScrollAnimTask(view).execute(Math.abs(
					WeShopDetailPageView.getDetailContainer(view).getHeight()), 15);
		} else {
			if (!DisplayUtil.isNetworkAvailable((Context) WeShopDetailPageView.getActivity(view))) {
				return;
			} else {
				// For example, item 12, sku 34 and quantity 2 give
				// "?ItemID=12&SkuID=34&BuyCount=2". The key here is spelled SkuID, unlike SkuId in
				// the add-to-cart URL.
				String actionParams = "?ItemID="
						+ WeShopDetailPageView.getItemId(view)
						+ "&SkuID="
						+ WeShopDetailPageView.getSkuId(view)
						+ "&BuyCount="
						+ WeShopDetailPageView.getQuantityPicker(view).getValue();
				ActionItem actionItem = new ActionItem();
				actionItem.actionId = 230;
				actionItem.actionParam = actionParams;
				ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(view), actionItem, null);
			}
		}
	}

}
