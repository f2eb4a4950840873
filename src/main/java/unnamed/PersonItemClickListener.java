/*
 * Click listener that dispatches the item's action with the adapter's activity.
 */
package unnamed;

import android.view.View;

/** Opens the action of an item of a person's page. */
final class PersonItemClickListener implements View.OnClickListener {
	private PersonDetailAdapter adapter;
	private PersonDetailItem item;

	PersonItemClickListener(PersonDetailAdapter adapter, PersonDetailItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		// Items without an action ignore the tap instead of dispatching null.
		if (item.action != null)
			ActionDispatcher.dispatch(adapter.activity, item.action, null);
	}
}
