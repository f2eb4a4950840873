/*
 * Dispatches the first ActionItem in the group's actions list, with the adapter's activity and a
 * null third argument.
 */
package unnamed;

import android.view.View;

/** Opens an order's first action. */
final class OrderFirstActionClickListener implements View.OnClickListener {
	private OrderListAdapter adapter;
	private OrderGroup group;

	OrderFirstActionClickListener(OrderListAdapter adapter, OrderGroup group) {
		this.adapter = adapter;
		this.group = group;
	}

	@Override
	public final void onClick(View view) {
		// Needs at least one action; an empty list makes get(0) throw.
		ActionDispatcher.dispatch(adapter.activity, (ActionItem) group.actions.get(0), null);
	}
}
