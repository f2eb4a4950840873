/*
 * Gives a text cell a background rebuilt on each call: a faint tint when selected, transparent
 * otherwise, with an optional 1px stroke coloured from the module config.
 */
package cn.zhui.client2669515.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ModuleConfig;

/** Text cell of a module page, framed when the page's frame style asks for it. */
public class FrameTextView extends TextView {
	public FrameTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** state 1 is the selected cell, 2 a plain one; frameStyle 0 draws no frame. */
	public void applyStyle(ModuleConfig style, int state, int frameStyle) {
		GradientDrawable background = new GradientDrawable();
		// 0x20000000 is black at low alpha, so a selected cell is shaded lightly. Any state other
		// than 1 is treated as plain, not just 2.
		background.setColor(state == 1 ? 0x20000000 : Color.TRANSPARENT);
		if (frameStyle != 0)
			background.setStroke(1, state == 1 ? style.selectedTextColor : style.textColor);
		// A new drawable is built on each call, so repeated calls replace the earlier style
		// instead of stacking on it.
		setBackground(background);
	}
}
