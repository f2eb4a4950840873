/*
 * A Gallery that can be stepped by code from any thread and that takes a sideways drag away from a
 * child view. moveNext and movePrevious post simulated D-pad key presses to the UI thread.
 * onInterceptTouchEvent keeps a copy of the down event so it can start the gallery's own scroll
 * once the drag passes the touch slop.
 */
package cn.zhui.client2669515.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.Gallery;

/**
 * Gallery that the auto scrollers step from their own thread; a horizontal drag that starts on a
 * picture moves it, a tap stays the picture's.
 */
public class MyGallery extends Gallery {
	private MotionEvent downEvent;

	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Takes the touch back from the picture once the finger has moved sideways past the slop. */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN)
			downEvent = MotionEvent.obtain(ev);
		else if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downEvent.getX()) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
			// the gallery starts its scroll where the finger went down
			onTouchEvent(downEvent);
			return true;
		}
		return super.onInterceptTouchEvent(ev);
	}

	/** Scrolls to the next item, on the view's thread. */
	public void moveNext() {
		// post runs the call on the UI thread, which lets scroller threads call this method. The
		// D-pad right key uses Gallery's own key handling to step one item.
		post(() -> onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null));
	}

	/** Scrolls to the previous item, on the view's thread. */
	public void movePrevious() {
		post(() -> onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null));
	}
}
