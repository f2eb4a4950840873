/*
 * Keeps a MyRange number input to at most five characters and at most the range's maximum, and
 * moves the cursor to the end after each change. It then reports the parsed value to the range's
 * value listener, if one is set.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client2669515.component.MyRange;

public final class RangeTextWatcher implements TextWatcher {

	private MyRange range;

	public RangeTextWatcher(final MyRange range) {
		this.range = range;
	}

	@Override
	public void beforeTextChanged(final CharSequence s, final int start, final int count,
			final int after) {
	}

	@Override
	public void onTextChanged(final CharSequence s, final int start, final int before,
			final int count) {
		// 不能过长，不能大于最大值
		if (s.length() > 5) {
			// Calling setText runs this watcher again with the new text before this call
			// continues.
			MyRange.getInput(range).setText(s.subSequence(0, 5));
		}
		// For example, with a maximum of 99, typing 150 replaces the text with 99.
		if (s.length() != 0 && Integer.parseInt(s.toString()) > MyRange.getMax(range)) {
			MyRange.getInput(range).setText(MyRange.getMax(range) + "");
		}
		MyRange.getInput(range).setSelection(
				MyRange.getInput(range).getText().length());// 设置光标在最后
	}

	@Override
	public void afterTextChanged(final Editable s) {
		try {
			// An empty field makes parseInt throw NumberFormatException, which is caught, so no
			// value is reported.
			if (MyRange.getValueListener(range) != null) {
				MyRange.getValueListener(range).onCountChanged(
						Integer.parseInt(MyRange.getInput(range).getText().toString()));
			}
		} catch (NumberFormatException e) {
			// 输入为空或非数字时忽略
		}
	}
}
