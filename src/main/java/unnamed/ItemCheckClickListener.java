/*
 * Asks the cart view to set the line at this position to the opposite of item.checked; the item
 * itself is not changed here.
 */
package unnamed;

import android.view.View;


/** Checks or unchecks a cart line. */
final class ItemCheckClickListener implements View.OnClickListener {
	private CartAdapter adapter;
	private CartItem item;
	private int position;

	ItemCheckClickListener(CartAdapter adapter, CartItem item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		adapter.cartView.checkLine(position, !item.checked);
	}
}
