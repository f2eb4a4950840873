/*
 * On tap, starts a ShopCartTask with the page's activity and a new action whose id is 250 and
 * which has no parameter. Any exception thrown while building or starting the task is only
 * printed.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.view.WeShopDetailPageView;

public final class ProductActionClickListener implements View.OnClickListener {
	
	private WeShopDetailPageView view = null;
	
	public ProductActionClickListener(WeShopDetailPageView view){
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {
		try {
			ActionItem item = new ActionItem();
			item.actionId = 250;
			new ShopCartTask(
					WeShopDetailPageView.getActivity(view),
					item,
					0,
					null, null, null).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
