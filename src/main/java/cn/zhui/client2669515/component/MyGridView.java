/*
 * A GridView that reports the full height of all its rows, so it can sit inside a scrolling parent
 * without scrolling itself.
 */
package cn.zhui.client2669515.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** Grid that shows all its rows, for a page that scrolls as a whole. */
public class MyGridView extends GridView {
	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// An AT_MOST spec with a very large height makes the grid measure every row and report the
		// total. The shift keeps the value clear of the two top bits that MeasureSpec reserves for
		// the mode.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
