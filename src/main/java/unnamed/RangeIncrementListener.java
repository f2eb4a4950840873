/*
 * Raises the number in a MyRange input by one while it stays under both 99999 and the range's max,
 * then moves the cursor to the end. Text that does not parse as an integer resets the field to 1.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.component.MyRange;

public final class RangeIncrementListener implements View.OnClickListener {
	private MyRange range;

	public RangeIncrementListener(MyRange range) {
		this.range = range;
	}

	@Override
	public final void onClick(View view) {
		try {
			// Example: with max 10, 9 becomes 10 and 10 stays 10. The text is parsed three times
			// here, and any of those parses can throw into the reset.
			if ((Integer.parseInt(MyRange.getInput(range).getText().toString()) < 99999)
					&& (Integer.parseInt(MyRange.getInput(range).getText().toString()) < MyRange
							.getMax(range))) {
				MyRange.getInput(range).setText(new StringBuilder()
						.append(
								1 + Integer.parseInt(MyRange.getInput(range)
										.getText().toString())).toString());
			}
			MyRange.getInput(range).setSelection(
					MyRange.getInput(range).getText().length());
			if (MyRange.getValueListener(range) != null) {
				// re-parses the value; a bad one falls through to the reset below
				MyRange.getValueListener(range);
				Integer.parseInt(MyRange.getInput(range).getText()
						.toString());
			}
		} catch (NumberFormatException e) {
			MyRange.getInput(range).setText("1");
			MyRange.getInput(range).setSelection(
					MyRange.getInput(range).getText().length());
		}
	}
}
