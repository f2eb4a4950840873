/*
 * Touch listener that sets the pressed row colour on ACTION_DOWN. It sets the normal colour on
 * every action except ACTION_MOVE, such as up and cancel.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Marks a row of a person's items while the finger is on it. */
final class PersonItemTouchListener implements View.OnTouchListener {
	private PersonDetailAdapter adapter;

	PersonItemTouchListener(PersonDetailAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			v.setBackgroundColor(v.getResources().getColor(R.color.city_row_pressed_background));
		else if (event.getAction() != MotionEvent.ACTION_MOVE)
			v.setBackgroundColor(v.getResources().getColor(R.color.city_row_normal_background));
		// The event is not consumed, so the row's click listener still gets the tap.
		return false;
	}
}
