/*
 * Dispatches the profile's left stat action through the detail binder's activity; profile.leftStat
 * is read at click time, not at construction.
 */
package unnamed;

import android.view.View;

/** Opens the action of the left stat. */
final class LeftStatClickListener implements View.OnClickListener {
	private PersonDetailBindRunnable outer;
	private PersonProfile profile;

	LeftStatClickListener(PersonDetailBindRunnable outer, PersonProfile profile) {
		this.outer = outer;
		this.profile = profile;
	}

	@Override
	public final void onClick(View v) {
		ActionDispatcher.dispatch(outer.activity, profile.leftStat.action, null);
	}
}
