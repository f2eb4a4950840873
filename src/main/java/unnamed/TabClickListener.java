/*
 * On any tap, switches the page to tab 0, regardless of which view was clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.view.WeShopDetailPageView;

public final class TabClickListener implements View.OnClickListener {
	
	private WeShopDetailPageView view = null;
	
	public TabClickListener(WeShopDetailPageView view){
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {
		view.setTab(0);
	}
}
