/*
 * Bound to one cell's entry; a tap does nothing when the entry has no default action, and
 * defaultAction is evaluated twice.
 */
package unnamed;

import android.view.View;

/** Opens the default action of a grid cell's entry. */
final class GridImageClickListener implements View.OnClickListener {
	private GridImageAdapter adapter;
	private ListEntry entry;

	GridImageClickListener(GridImageAdapter adapter, ListEntry entry) {
		this.adapter = adapter;
		this.entry = entry;
	}

	public void onClick(View view) {
		if (entry.defaultAction() != null)
			ActionDispatcher.dispatch(adapter.activity, entry.defaultAction(), null);
	}
}
