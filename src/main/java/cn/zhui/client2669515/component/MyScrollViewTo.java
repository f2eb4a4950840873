/*
 * A linear layout moved by the finger through scrollTo, with offsetY as the running scroll
 * position. On release it computes a step of a tenth of the offset and starts ScrollHandler, which
 * is built with this view; the offset, step and flag are reachable through the static accessors. A
 * new touch clears the flag and zeroes the step.
 */
package cn.zhui.client2669515.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import unnamed.ScrollHandler;

/**
 * Navigation bar that the finger pulls out of place; on release it keeps sliding back, a tenth of
 * the pull a step, until it stops at rest.
 */
public class MyScrollViewTo extends LinearLayout {
	private final ScrollHandler scrollHandler = new ScrollHandler(this);
	private int offsetY;
	private int step;
	private boolean autoScrolling;
	private float lastY;

	public MyScrollViewTo(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			autoScrolling = false;
			step = 0;
			lastY = ev.getY();
			return true;
		case MotionEvent.ACTION_MOVE:
			// Moving the finger up gives lastY - y > 0 and raises offsetY. The cast drops the
			// fraction of each move, so 3.7px counts as 3.
			offsetY += (int) (lastY - ev.getY());
			lastY = ev.getY();
			scrollTo(0, offsetY);
			return true;
		case MotionEvent.ACTION_UP:
			// The step is a tenth of the offset, but at least one pixel in the offset's direction:
			// 250 gives 25, 7 gives 1, -7 gives -1, and 0 gives 0.
			step = offsetY / 10 != 0 ? offsetY / 10 : Integer.signum(offsetY);
			autoScrolling = true;
			// Sent after step and autoScrolling are set, so both already hold their new values
			// when the handler runs.
			scrollHandler.sendEmptyMessage(0);
			return true;
		}
		// Other actions, such as ACTION_CANCEL, go to the default handling and leave offsetY where
		// the drag left it.
		return super.onTouchEvent(ev);
	}

	/** Moves the bar one step back toward rest. */
	public static void applyStep(MyScrollViewTo view, int step) {
		// Only changes the number; the view does not move until scrollTo is called with it. The
		// offset is not stopped at 0: an offset of 255 with step 25 reaches 5 and then -20.
		view.offsetY -= step;
	}

	public static MyScrollViewTo getContentView(MyScrollViewTo view) {
		return view;
	}

	public static int getOffsetY(MyScrollViewTo view) {
		return view.offsetY;
	}

	public static void setOffsetY(MyScrollViewTo view, int offsetY) {
		view.offsetY = offsetY;
	}

	public static int getStep(MyScrollViewTo view) {
		return view.step;
	}

	public static boolean isAutoScrolling(MyScrollViewTo view) {
		return view.autoScrolling;
	}
}
