/*
 * A vertical button inflated from img_txt_button; init caches its text view for setText. Which
 * constructor is used decides the feedback. Building it in code attaches the colour focus and
 * touch listeners. Inflating it from a layout first copies the src and text attributes into the
 * icon and label, then attaches the tint listeners instead.
 */
package cn.zhui.client2669515.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2669515.R;
import unnamed.ImgTxtFocusColorListener;
import unnamed.ImgTxtFocusTintListener;
import unnamed.ImgTxtTouchColorListener;
import unnamed.ImgTxtTouchTintListener;

/** Button of an icon over a word; the word takes the selected colour while focused or pressed. */
public class ImgTxtButton extends LinearLayout {
	private TextView text;

	/** Built in code: the colour listeners. */
	public ImgTxtButton(Context context) {
		super(context);
		init(context);
		setOnFocusChangeListener(new ImgTxtFocusColorListener(this));
		setOnTouchListener(new ImgTxtTouchColorListener(this));
	}

	/** Inflated from a layout (its android:src and android:text): the tint listeners. */
	public ImgTxtButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
		// Indexes 0 and 1 follow the order of the attribute array, src then text. An attribute
		// that is absent gives a null drawable or null text.
		TypedArray values = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.src, android.R.attr.text });
		((ImageView) findViewById(R.id.img_txt_image)).setImageDrawable(values.getDrawable(0));
		text.setText(values.getText(1));
		// The TypedArray is recycled once both values have been read, as the framework requires.
		values.recycle();
		setOnFocusChangeListener(new ImgTxtFocusTintListener(this));
		setOnTouchListener(new ImgTxtTouchTintListener(this));
	}

	private void init(Context context) {
		setOrientation(VERTICAL);
		// Made focusable and clickable so the layout itself receives focus changes and presses for
		// the listeners attached by the constructors.
		setFocusable(true);
		setClickable(true);
		// Inflates into this view, which is why findViewById below and in the constructor can find
		// the child ids.
		LayoutInflater.from(context).inflate(R.layout.img_txt_button, this);
		text = findViewById(R.id.img_txt_text);
	}

	public void setText(CharSequence value) {
		text.setText(value);
	}
}
