/*
 * Toggles the adapter's menu bar before dispatching, so the menu closes as the entry's action
 * opens.
 */
package unnamed;

import android.view.View;

/** Closes the menu and opens the server's action of the entry. */
final class MenuActionClickListener implements View.OnClickListener {
	private ActionListAdapter adapter;
	private ActionItem item;

	MenuActionClickListener(ActionListAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		adapter.menuBar.toggleMenu();
		ActionDispatcher.dispatch(adapter.activity, item, null);
	}
}
