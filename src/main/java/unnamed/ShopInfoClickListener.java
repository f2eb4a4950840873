/*
 * On tap, dispatches the page data's own action item with the page's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.view.WeShopDetailPageView;

public final class ShopInfoClickListener implements View.OnClickListener {
	
	private WeShopDetailPageView view = null;
	
	public ShopInfoClickListener(WeShopDetailPageView view){
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getPageData(view).actionItem, null);
	}

}
