/*
 * Dispatches the DetailButton's action with the activity of the PersonDetailBindRunnable that
 * created the listener. The third argument is null.
 */
package unnamed;

import android.view.View;

/** Opens the action of the right button. */
final class RightButtonClickListener implements View.OnClickListener {
	private PersonDetailBindRunnable outer;
	private DetailButton button;

	RightButtonClickListener(PersonDetailBindRunnable outer, DetailButton button) {
		this.outer = outer;
		this.button = button;
	}

	@Override
	public final void onClick(View v) {
		ActionDispatcher.dispatch(outer.activity, button.action, null);
	}
}
