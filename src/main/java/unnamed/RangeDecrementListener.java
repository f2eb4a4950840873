/*
 * Lowers the number in a MyRange input by one, never below 1, and keeps the cursor at the end.
 * Text that does not parse as an integer resets the field to 1.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.component.MyRange;

public final class RangeDecrementListener implements View.OnClickListener {		
	private MyRange range;
	public RangeDecrementListener(MyRange range) {
		this.range = range;
	}

	@Override
	public final void onClick(View view) {
		try {
			int value = Integer.parseInt(MyRange.getInput(this.range).getText()
					.toString());
			// Example: 5 becomes 4, while 1 or anything lower is left as it is.
			if (value > 1) {
				MyRange.getInput(this.range).setText(new StringBuilder().append(value - 1)
						.toString());
				MyRange.getInput(this.range).setSelection(
						MyRange.getInput(this.range).getText().length());
			}
			if (MyRange.getValueListener(this.range) != null) {
				// re-parses the value; a bad one falls through to the reset below
				MyRange.getValueListener(this.range);
				Integer.parseInt(MyRange.getInput(this.range).getText()
						.toString());
			}
		} catch (NumberFormatException e) {
			MyRange.getInput(this.range).setText("1");
			MyRange.getInput(this.range).setSelection(
					MyRange.getInput(this.range).getText().length());
		}
	}
}
