/*
 * Bound to one row position when it is created. A click hands that position to the cart view's
 * checkShop, which does the checking.
 */
package unnamed;

import android.view.View;

/** Checks or unchecks a shop with all its lines. */
final class ShopCheckClickListener implements View.OnClickListener {
	private CartAdapter adapter;
	private int position;

	ShopCheckClickListener(CartAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		adapter.cartView.checkShop(position);
	}
}
