/*
 * Gives a grid item the hover background when a press starts. It restores the normal table
 * background on release, cancel or an outside touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2669515.R;
import cn.zhui.client2669515.component.MyGridImageTextItem;

public final class GridItemTouchListener implements View.OnTouchListener {

	public GridItemTouchListener(MyGridImageTextItem item) {
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == 0)
			view.setBackgroundColor(view.getResources().getColor(
					R.color.table_background_hover));
		else if ((event.getAction() == 1)
				|| (event.getAction() == 4)
				|| (event.getAction() == 3))
			view.setBackgroundColor(view.getResources().getColor(
					R.color.table_background));
		// Returning false leaves the touch unconsumed, so the view's own click handling still
		// runs.
		return false;
	}
}
