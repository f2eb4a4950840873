/*
 * A focusable, clickable grid cell laid out vertically that starts on the table_background colour;
 * the focus and touch listeners attached in the constructor handle its hover colouring.
 */
package cn.zhui.client2669515.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cn.zhui.client2669515.R;
import unnamed.GridItemFocusListener;
import unnamed.GridItemTouchListener;

/**
 * Cell of an icon and a title in the launcher's menu grid; its background takes the hover colour
 * while focused or pressed.
 */
public class MyGridImageTextItem extends LinearLayout {
	public MyGridImageTextItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// Focusable and clickable so the layout itself receives focus changes and presses, rather
		// than letting them pass by.
		setFocusable(true);
		setClickable(true);
		setBackgroundColor(getResources().getColor(R.color.table_background));
		setOnFocusChangeListener(new GridItemFocusListener(this));
		setOnTouchListener(new GridItemTouchListener(this));
	}
}
