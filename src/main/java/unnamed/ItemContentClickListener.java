/*
 * Hands the cart item's action to ActionDispatcher with the adapter's activity.
 */
package unnamed;

import android.view.View;

/** Opens the page of a cart line's item. */
final class ItemContentClickListener implements View.OnClickListener {
	private CartAdapter adapter;
	private CartItem item;

	ItemContentClickListener(CartAdapter adapter, CartItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		// Items without an action ignore the tap.
		if (item.action != null)
			ActionDispatcher.dispatch(adapter.activity, item.action, null);
	}
}
