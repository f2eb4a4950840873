/*
 * Builds one text cell of a module menu by inflating cell_text into itself. When the style has
 * columns and a displayType above 1, it sizes the label to a share of the module's item width. It
 * then styles the label's frame, text colour, size, padding and alignment from the style and the
 * cell's selected flag.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import cn.zhui.client2669515.R;
import cn.zhui.client2669515.component.FrameTextView;
import cn.zhui.client2669515.component.ModulePageLayout;

public final class TextCellView extends LinearLayout {

	public FrameTextView label;

	public TextCellView(final ModulePageLayout moduleLayout, final Context context, final ModuleConfig style,
			final boolean isSelected) {
		super(context);
		ModulePageLayout.inflate(context, R.layout.cell_text, this);
		label = (FrameTextView) findViewById(R.id.textView);
		if (style.columns > 0 && style.displayType > 1) {
			// Splits the screen width minus 20 across the columns, minus 3 each. For example, a
			// width of 500 with 3 columns gives (480 / 3) - 3 = 157.
			label.getLayoutParams().width = (ModulePageLayout.getItemWidth(moduleLayout) - 20) / style.columns - 3;
			if (style.displayType == 3) {// 单行
				label.setSingleLine(true);
			}
		}
		// Style 1 is passed for a selected cell and 2 otherwise; the same flag picks
		// selectedTextColor or textColor below.
		label.applyStyle(style, isSelected ? 1 : 2, ModulePageLayout.getFrameStyle(moduleLayout));
		if (isSelected) {
			label.setTextColor(style.selectedTextColor);
		} else {
			label.setTextColor(style.textColor);
		}
		// setTextSize with a float uses scaled pixels, while the padding of 10 is in raw pixels.
		label.setTextSize((float) 15.0);
		label.setPadding(10, 10, 10, 10);
		// Alignment 1 centres the text, 2 aligns it left and 3 aligns it right, each centred
		// vertically; any other value leaves the label's gravity unchanged.
		switch (style.alignment) {
		case 1:
			label.setGravity(Gravity.CENTER_HORIZONTAL
					| Gravity.CENTER_VERTICAL);
			break;
		case 2:
			label.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			break;
		case 3:
			label.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			break;
		}
	}
}
