/*
 * Gives a city row feedback while it is pressed. ACTION_DOWN paints the pressed color. Any later
 * action except ACTION_MOVE, such as a release or a cancel, restores the background
 * CityAdapter.getView chose for this position at the view's current level.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2669515.view.WeShopSelectCityView;

final class CityTouchListener implements View.OnTouchListener {
	private CityAdapter adapter;
	private int position;

	CityTouchListener(CityAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	@SuppressWarnings("deprecation")
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(v.getResources().getColor(R.color.city_row_pressed_background));
		} else if (event.getAction() != MotionEvent.ACTION_MOVE) {
			// This mirrors CityAdapter.getView. For example, at level 2, row 0 gets the highlight,
			// row 1 gets the half-opacity highlight and rows from 2 on get the normal color.
			switch (WeShopSelectCityView.getLevel(this.adapter.view)) {
			case 1:
				if (this.position == 0)
					v.setBackgroundResource(R.color.city_row_highlight_background);
				else
					v.setBackgroundResource(R.color.city_row_normal_background);
				break;
			case 2:
				if (this.position == 0)
					v.setBackgroundResource(R.color.city_row_highlight_background);
				else if (this.position == 1)
					v.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.adapter.view).getString(R.color.city_row_highlight_background).replace("#ff", "#7f")));
				else
					v.setBackgroundResource(R.color.city_row_normal_background);
				break;
			default:
				v.setBackgroundResource(R.color.city_row_normal_background);
			}
		}

		// The event stays unconsumed, so the row's own click listener still fires.
		return false;
	}
}
