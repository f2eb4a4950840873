/*
 * Toggles the detail panel of WeShopDetailPageView. When the panel is collapsed, it shows the
 * container, turns the arrow and starts a ScrollAnimTask with a positive step. Otherwise it resets
 * the arrow and starts one with a negative step. The task sets the animating flag and flips the
 * collapsed flag when it ends.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client2669515.view.WeShopDetailPageView;

public final class DetailToggleListener implements View.OnClickListener {
	private WeShopDetailPageView detailView; 
	
	public DetailToggleListener(WeShopDetailPageView detailView) {
		this.detailView = detailView;
	}

	public final void onClick(View v) {
		// Clicks are ignored while the panel moves.
		if (WeShopDetailPageView.isAnimating(detailView))
			return;
		if (WeShopDetailPageView.isCollapsed(detailView)) {
			// 显示
			WeShopDetailPageView.getDetailContainer(detailView).setVisibility(View.VISIBLE);
			if (Build.VERSION.SDK_INT >= 11) {
				WeShopDetailPageView.getExpandArrow(detailView).setRotation(180);
			}
			// The task takes a pair: the total distance, here the container's height in pixels,
			// and a signed step of 15 pixels per frame.
			Integer[] p = new Integer[2];
			p[0] = Math.abs(WeShopDetailPageView.getDetailContainer(detailView).getHeight());
			p[1] = 15;
			new ScrollAnimTask(detailView).execute(p);
		} else {
			// 隐藏
			if (Build.VERSION.SDK_INT >= 11) {
				WeShopDetailPageView.getExpandArrow(detailView).setRotation(360);
			}
			Integer[] p = new Integer[2];
			p[0] = Math.abs(WeShopDetailPageView.getDetailContainer(detailView).getHeight());
			// The negative step scrolls the other way at 22 pixels per frame. It gets none of the
			// overshoot that ScrollAnimTask adds for positive steps.
			p[1] = -22;
			new ScrollAnimTask(detailView).execute(p);
		}
	}
}
