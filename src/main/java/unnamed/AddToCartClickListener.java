/*
 * One button does two things, chosen by the page's state. It reaches the page only through
 * WeShopDetailPageView's static accessors. AddToCartTask is handed this listener, and through its
 * view field it reaches the same page.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client2669515.view.WeShopDetailPageView;

public final class AddToCartClickListener implements View.OnClickListener{
	final WeShopDetailPageView view;
	
	public AddToCartClickListener(WeShopDetailPageView view){
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {
		// When collapsed, the details are shown and ScrollAnimTask gets their height and 15.
		// Otherwise the add-to-cart request runs on its own thread.
		if (WeShopDetailPageView.isCollapsed(view)) {
			WeShopDetailPageView.getDetailContainer(view).setVisibility(
					View.VISIBLE);
			// setRotation exists only from API level 11.
			if (Build.VERSION.SDK_INT >= 11) {
				WeShopDetailPageView.getExpandArrow(view).setRotation(180F);
			}
			// Math.abs makes sure the height handed to the animation is never negative.
			new ScrollAnimTask(view).execute(Math.abs(
					WeShopDetailPageView.getDetailContainer(view).getHeight()), 15);
		} else {
			WeShopDetailPageView.getLoadingDialog(view).show();
			// The request runs off the UI thread, so the loading dialog shown first stays
			// responsive while it works.
			new Thread(new AddToCartTask(this)).start();
			
		}
	}

	
}
