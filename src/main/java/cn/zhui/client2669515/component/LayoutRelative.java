/*
 * A container whose intercept step, while it is touchable, runs a gesture detector over every
 * touch. It claims the gesture when the detector reports one and otherwise defers to
 * RelativeLayout's default. The dragging flag and slide listener live here for other classes,
 * which read and set them through the static accessors.
 */
package cn.zhui.client2669515.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.SwipeGestureListener;

/**
 * The content container of a screen: the tasks add the views they open inline to it. While not
 * touchable it leaves the touches to its children; while it can slide it claims a rightward swipe.
 */
public class LayoutRelative extends RelativeLayout {
	public boolean canSlide;
	public boolean slideEnabled;
	private boolean dragging;
	private Object slideListener;
	private boolean touchable = true;
	/**
	 * Built during field initialisation, which runs after the super constructor, so getContext()
	 * is already set.
	 */
	private final GestureDetector swipeDetector = new GestureDetector(getContext(), new SwipeGestureListener(this));

	public LayoutRelative(Context context) {
		super(context);
	}

	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Passing false makes onInterceptTouchEvent return false for every event, so children get all
	 * touches and the detector sees none.
	 */
	public void setTouchable(boolean touchable) {
		this.touchable = touchable;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// The order of the conditions matters. The detector is fed only when the layout is
		// touchable, and the default intercept runs only when the detector does not claim the
		// event.
		return touchable && (swipeDetector.onTouchEvent(event) || super.onInterceptTouchEvent(event));
	}

	public static boolean isDragging(LayoutRelative layout) {
		return layout.dragging;
	}

	public static void setDragging(LayoutRelative layout, boolean dragging) {
		layout.dragging = dragging;
	}

	public static Object getSlideListener(LayoutRelative layout) {
		return layout.slideListener;
	}
}
