/*
 * Reads profile.rightStat at click time, not when the listener is created. Its action is
 * dispatched with the bind runnable's activity.
 */
package unnamed;

import android.view.View;

/** Opens the action of the right stat. */
final class RightStatClickListener implements View.OnClickListener {
	private PersonDetailBindRunnable outer;
	private PersonProfile profile;

	RightStatClickListener(PersonDetailBindRunnable outer, PersonProfile profile) {
		this.outer = outer;
		this.profile = profile;
	}

	@Override
	public final void onClick(View v) {
		ActionDispatcher.dispatch(outer.activity, profile.rightStat.action, null);
	}
}
