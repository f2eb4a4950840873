/*
 * A gesture callback for a LayoutRelative. It marks a drag as started on touch down, and claims a
 * scroll only when the gesture moves right with almost no vertical drift. Both steps apply only
 * while the layout's canSlide and slideEnabled are both true.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.zhui.client2669515.component.LayoutRelative;

/**
 * 横向滑动手势监听
 */
public final class SwipeGestureListener extends
		GestureDetector.SimpleOnGestureListener {

	private LayoutRelative relative;

	public SwipeGestureListener(final LayoutRelative relative) {
		this.relative = relative;
	}

	@Override
	public final boolean onDown(final MotionEvent e) {
		if (relative.canSlide && relative.slideEnabled) {
			LayoutRelative.setDragging(relative, true);
		}
		// The superclass returns false, so onDown never consumes the press itself.
		return super.onDown(e);
	}

	@Override
	public final boolean onScroll(final MotionEvent e1,
			final MotionEvent e2, final float distanceX,
			final float distanceY) {
		boolean claimed = false;
		// A scroll with a null start or end event is never claimed.
		if (null == e1 || null == e2) {
			return false;
		}
		if (relative.canSlide && relative.slideEnabled) {
			if (!LayoutRelative.isDragging(relative) && LayoutRelative.getSlideListener(relative) != null) {
				LayoutRelative.getSlideListener(relative);
			}
			// 向右滑动且纵向偏移很小
			if (e1.getX() - e2.getX() < 0 && Math.abs(e1.getY() - e2.getY()) < 6) {
				// Right means the end X is greater than the start X, and the vertical drift must
				// be under 6 pixels. For example, moving from (10,100) to (40,104) is claimed, but
				// moving to (40,107) is not.
				claimed = true;
			}
		}
		return claimed;
	}
}
