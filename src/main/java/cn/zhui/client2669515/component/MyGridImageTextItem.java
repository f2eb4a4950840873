package cn.zhui.client2669515.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import cn.zhui.client2669515.R;
import unnamed.GridItemFocusListener;
import unnamed.GridItemTouchListener;

/** Grid cell of an icon over a title; its background takes the hover colour while focused or pressed. */
public class MyGridImageTextItem extends LinearLayout {
	public MyGridImageTextItem(Context context) {
		this(context, null);
	}

	public MyGridImageTextItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setFocusable(true);
		setClickable(true);
		setBackgroundColor(getResources().getColor(R.color.table_background));
		LayoutInflater.from(context).inflate(R.layout.grid_image_text_item, this);
		setOnFocusChangeListener(new GridItemFocusListener(this));
		setOnTouchListener(new GridItemTouchListener(this));
	}
}
