/*
 * Builds a WeShopOrder from the first item's orderId as an OID= string. It passes that order to a
 * new WeShopOrderController for the adapter's order view.
 */
package unnamed;

import android.view.View;

/** Shows the whole order of a row (the row shows its first item only). */
final class OrderItemClickListener implements View.OnClickListener {
	private OrderListAdapter adapter;
	private OrderGroup group;

	OrderItemClickListener(OrderListAdapter adapter, OrderGroup group) {
		this.adapter = adapter;
		this.group = group;
	}

	@Override
	public final void onClick(View view) {
		// For example, orderId 1001 gives "OID=1001". The group needs at least one item.
		new WeShopOrderController(adapter.orderView).showOrder(new WeShopOrder("OID=" + ((OrderItem) group.items.get(0)).orderId));
	}
}
