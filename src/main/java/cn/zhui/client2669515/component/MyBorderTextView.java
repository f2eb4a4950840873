/*
 * A centred, padded label whose border and text colour are rebuilt from its checked flag on every
 * setChecked call; it starts unchecked.
 */
package cn.zhui.client2669515.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** Choice label with a border that turns red while it is checked. */
public class MyBorderTextView extends TextView {
	private boolean checked;

	public MyBorderTextView(Context context) {
		this(context, null);
	}

	public MyBorderTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
		setPadding(12, 6, 12, 6);
		// Called from the constructor so the unchecked border and text colour are in place before
		// the first draw.
		setChecked(false);
	}

	/**
	 * Reports the checked flag kept by this class; it is separate from View.isSelected.
	 */
	public boolean isSelectedState() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
		GradientDrawable border = new GradientDrawable();
		border.setColor(Color.WHITE);
		// Checked draws a 3px red stroke and unchecked a 1px grey one, both over a white fill.
		border.setStroke(checked ? 3 : 1, checked ? Color.RED : Color.GRAY);
		setBackground(border);
		setTextColor(checked ? Color.RED : Color.DKGRAY);
	}
}
