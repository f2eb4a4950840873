/*
 * A horizontal row of small square views, one per page, rebuilt by setPageCount. setPageIndex
 * paints the dot at the current index white and all others gray, and keeps the index for
 * getPageIndex.
 */
package cn.zhui.client2669515.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** Row of points under a gallery; the point of the shown page is lit. */
public class PointPageView extends LinearLayout {
	private int pageIndex;

	public PointPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	public void setPageCount(int count) {
		removeAllViews();
		// Dot side is 8dp converted to pixels; at density 2.0 this is 16px, with 8px margins on
		// each side.
		int size = (int) (8 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < count; i++) {
			LayoutParams lp = new LayoutParams(size, size);
			lp.setMargins(size / 2, 0, size / 2, 0);
			addView(new View(getContext()), lp);
		}
		// Every rebuild selects the first dot, so a caller showing another page must set the index
		// again afterwards.
		setPageIndex(0);
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(int index) {
		pageIndex = index;
		// An index outside 0 to count minus 1 lights no dot but is still stored.
		for (int i = 0; i < getChildCount(); i++)
			getChildAt(i).setBackgroundColor(i == index ? Color.WHITE : Color.GRAY);
	}
}
