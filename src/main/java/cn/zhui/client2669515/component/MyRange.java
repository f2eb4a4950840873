/*
 * A count editor built from range_layout: an EditText between a decrease button and an increase
 * button, each wired to a listener built with this view. The listeners and the text watcher reach
 * the input, the max and the change listener through the static accessors. setCount writes text,
 * and that text change passes through the watcher like typed input.
 */
package cn.zhui.client2669515.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.zhui.client2669515.R;
import unnamed.OnCountChangeListener;
import unnamed.RangeDecrementListener;
import unnamed.RangeIncrementListener;
import unnamed.RangeTextWatcher;

/** Quantity field between a - and a + button; the count never goes below 1 nor above the max. */
public class MyRange extends LinearLayout {
	private EditText input;
	/**
	 * The upper bound, read by the listeners through getMax; it is 99999 unless setMax changes it.
	 * setMax does not check the value or adjust the current count.
	 */
	private int max = 99999;
	private OnCountChangeListener onChange;

	public MyRange(Context context) {
		this(context, null);
	}

	public MyRange(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		LayoutInflater.from(context).inflate(R.layout.range_layout, this);
		input = findViewById(R.id.range_input);
		input.addTextChangedListener(new RangeTextWatcher(this));
		findViewById(R.id.range_decrease).setOnClickListener(new RangeDecrementListener(this));
		findViewById(R.id.range_increase).setOnClickListener(new RangeIncrementListener(this));
	}

	public void setCount(int count) {
		// Writes the number as text and does no range check of its own.
		input.setText(String.valueOf(count));
	}

	public void setMax(int max) {
		this.max = max;
	}

	public void setOnChange(OnCountChangeListener listener) {
		onChange = listener;
	}

	public static EditText getInput(MyRange range) {
		return range.input;
	}

	public static int getMax(MyRange range) {
		return range.max;
	}

	public static OnCountChangeListener getValueListener(MyRange range) {
		return range.onChange;
	}

	/** The typed count; empty or unparsable text counts as 1, the floor the - and + buttons reset to. */
	public int getValue() {
		try {
			// Text such as "12" gives 12. "", "abc" or a number beyond int range throws
			// NumberFormatException and yields 1. A typed 0 or negative number parses and is
			// returned as it is.
			return Integer.parseInt(input.getText().toString());
		} catch (NumberFormatException e) {
			return 1;
		}
	}
}
