/*
 * Holds one PersonSection. A tap dispatches its moreAction, as PersonDetailInfo.action returned
 * it, with the bind runnable's activity.
 */
package unnamed;

import android.view.View;

/** Opens the action that shows more of the section. */
final class SectionMoreClickListener implements View.OnClickListener {
	private PersonDetailBindRunnable outer;
	private PersonSection section;

	SectionMoreClickListener(PersonDetailBindRunnable outer, PersonSection section) {
		this.outer = outer;
		this.section = section;
	}

	@Override
	public final void onClick(View v) {
		ActionDispatcher.dispatch(outer.activity, section.moreAction, null);
	}
}
