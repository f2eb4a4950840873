/*
 * A frame holding two stacked FrameLayouts, current and next, that callers fill. setAnimation
 * plays a paired 500 ms translation that moves current out and next in by one step of their own
 * size along the chosen axis.
 */
package cn.zhui.client2669515.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/** Rolls from the current entry to the next one: upward for display type 1, leftward otherwise. */
public class MyRoller extends FrameLayout {
	public FrameLayout current;
	public FrameLayout next;

	public MyRoller(Context context, AttributeSet attrs) {
		super(context, attrs);
		current = new FrameLayout(context);
		next = new FrameLayout(context);
		// next is added last, so it draws on top of current.
		addView(current);
		addView(next);
	}

	/** Starts the roll of this tick; the next entry ends in place of the current one. */
	public void setAnimation(int displayType) {
		boolean up = displayType == 1;
		// The fractions are of each child's own size: current goes from 0 to -1 (out at the top or
		// left), and next goes from 1 to 0 (in from the bottom or right).
		current.startAnimation(slide(up, 0f, -1f));
		next.startAnimation(slide(up, 1f, 0f));
	}

	private static Animation slide(boolean up, float from, float to) {
		int type = Animation.RELATIVE_TO_SELF;
		// Moving up changes only Y; otherwise only X changes.
		Animation animation = up ? new TranslateAnimation(type, 0, type, 0, type, from, type, to)
				: new TranslateAnimation(type, from, type, to, type, 0, type, 0);
		animation.setDuration(500);
		// fillAfter keeps the end position on screen after the animation, but only as drawn; the
		// layout positions of current and next do not change.
		animation.setFillAfter(true);
		return animation;
	}
}
