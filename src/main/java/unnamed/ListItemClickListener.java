/*
 * Dispatches the row's ActionItem with the main list adapter's activity; the clicked view plays no
 * part.
 */
package unnamed;

import android.view.View;

/** Opens the action of a row of the main list. */
final class ListItemClickListener implements View.OnClickListener {
	private MainListAdapter adapter;
	private ActionItem item;

	ListItemClickListener(MainListAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		ActionDispatcher.dispatch(adapter.activity, item, null);
	}
}
