/*
 * Owns the shop page's category list and its group click listener. toggle slides the list in from
 * the left, and ShopHomeAnimationListener receives the slide's callbacks. When the panel is open,
 * toggle closes it at once. The two public flags are read by toggle to decide what a tap does.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ExpandableListView;

import cn.zhui.client2669515.view.WeShopShopHomeView;

/** The shop page's category panel: it slides in (animating, then animated) and closes when a category is chosen. */
public final class ShopHomeHolder {
	public final WeShopShopHomeView view;
	public final ExpandableListView categoryList;
	public boolean animated;
	public boolean animating;

	/** The panel of the list; taps on the groups go to CategoryGroupClickListener. */
	public ShopHomeHolder(WeShopShopHomeView view, ExpandableListView categoryList, java.util.ArrayList groups) {
		this.view = view;
		this.categoryList = categoryList;
		// The groups list is handed to the listener as it is, not copied.
		categoryList.setOnGroupClickListener(new CategoryGroupClickListener(this, groups));
	}

	/** Opens the panel, or closes it when it is open. */
	public void toggle() {
		// A tap during a running slide is ignored, so slides never overlap.
		if (animating)
			return;
		// When animated is true the panel counts as open, and a tap closes it without any
		// animation.
		if (animated) {
			close();
			return;
		}
		// The slide starts one full width to the left. For example, a 240 px wide list moves from
		// x -240 to 0 over 300 ms.
		TranslateAnimation slide = new TranslateAnimation(-categoryList.getWidth(), 0, 0, 0);
		slide.setDuration(300);
		slide.setAnimationListener(new ShopHomeAnimationListener(this));
		// The list is made visible before the animation starts, so the slide is drawn from its
		// first frame.
		categoryList.setVisibility(View.VISIBLE);
		categoryList.startAnimation(slide);
	}

	/** Closes the panel (its groups keep their state: the list still acts on the tapped group). */
	public void close() {
		categoryList.setVisibility(View.GONE);
		animated = false;
	}
}
