/*
 * Touch feedback for module page items: a press paints the hover color, and any later event other
 * than a move restores the resting look. Wide adapters go back to the second hover color.
 * Otherwise the item style is reapplied through ModulePageLayout, and styles 8 and 9 recolor by
 * row parity the same way ModulePageAdapter does at inflation.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2669515.R;
import cn.zhui.client2669515.component.ModulePageLayout;

final class ModuleItemTouchListener implements View.OnTouchListener {

	private ModulePageAdapter adapter;
	private int position;
	ModuleItemTouchListener(ModulePageAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {

			v.setBackgroundColor(v.getResources().getColor(
					R.color.list_color_hover));

		} else if (event.getAction() != MotionEvent.ACTION_MOVE) {

			if (adapter.isWide)
				v.setBackgroundColor(v.getResources().getColor(
						R.color.list_color_hover2));
			else {

				// A non-zero style paints the second hover color first; applyItemStyle and the
				// parity colors below may then override it.
				if (adapter.module.backgroundStyle != 0)
					v.setBackgroundColor(v.getResources().getColor(
							R.color.list_color_hover2));
				ModulePageLayout.applyItemStyle(adapter.layout, v,
						adapter.module.backgroundStyle);
				if (adapter.module.backgroundStyle > 7) {
					if (adapter.module.backgroundStyle == 8) {
						if ((position % 2) == 0) {
							v.setBackgroundColor(ModulePageLayout
									.getColors(adapter.layout).evenColor);
						} else {
							v.setBackgroundColor(ModulePageLayout
									.getColors(adapter.layout).oddColor);
						}
					} else if (adapter.module.backgroundStyle == 9) {
						if ((position % 2) == 0) {
							v.setBackgroundColor(ModulePageLayout
									.getColors(adapter.layout).alternateEvenColor);
						} else {
							v.setBackgroundColor(ModulePageLayout
									.getColors(adapter.layout).alternateOddColor);
						}
					}
				}
			}

		}

		// Returning false lets the view's click listener still fire.
		return false;
	}

}
