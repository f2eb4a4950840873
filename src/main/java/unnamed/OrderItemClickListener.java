package unnamed;

import android.view.View;

/** Opens the page of the first item of an order. */
final class OrderItemClickListener implements View.OnClickListener {
	private OrderListAdapter adapter;
	private OrderGroup group;

	OrderItemClickListener(OrderListAdapter adapter, OrderGroup group) {
		this.adapter = adapter;
		this.group = group;
	}

	@Override
	public final void onClick(View view) {
		ActionItem action = ((OrderItem) group.items.get(0)).action;
		if (action != null)
			ActionDispatcher.dispatch(adapter.activity, action, null);
	}
}
