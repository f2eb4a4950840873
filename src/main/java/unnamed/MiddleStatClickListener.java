/*
 * Click listener that dispatches the profile's middle stat action through ActionDispatcher, using
 * the activity held by the bind runnable it was built with.
 */
package unnamed;

import android.view.View;

/** Opens the action of the middle stat. */
final class MiddleStatClickListener implements View.OnClickListener {
	private PersonDetailBindRunnable outer;
	private PersonProfile profile;

	MiddleStatClickListener(PersonDetailBindRunnable outer, PersonProfile profile) {
		this.outer = outer;
		this.profile = profile;
	}

	@Override
	public final void onClick(View v) {
		ActionDispatcher.dispatch(outer.activity, profile.middleStat.action, null);
	}
}
