/*
 * Touch listener that tints the touched row on ACTION_DOWN and clears the tint on ACTION_UP or
 * ACTION_CANCEL. Its constructor ignores the adapter and position.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Marks an option row pressed while it is touched; the click still goes to the row. */
final class OptionTouchListener implements View.OnTouchListener {
	OptionTouchListener(OptionListAdapter adapter, int position) {
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		int action = event.getAction();
		// ACTION_MOVE and all other actions leave the colour unchanged. Colour 0 is fully
		// transparent.
		if (action == MotionEvent.ACTION_DOWN)
			view.setBackgroundColor(0xffd0e4f5);
		else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
			view.setBackgroundColor(0);
		// The event is not consumed, so the view's own handling still runs.
		return false;
	}
}
