/*
 * Sends the delete request on a new thread, then posts the outcome to the cart view's handler, so
 * the fade and the list change run on that handler's thread.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2669515.view.WeShopCartView;

/**
 * Deletes a cart line on the server; on success the row fades out and the line leaves the list,
 * otherwise the server's message shows.
 */
final class ItemActionClickListener implements View.OnClickListener {
	private CartAdapter adapter;
	private CartItem item;
	private int position;

	ItemActionClickListener(CartAdapter adapter, CartItem item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		// The row that fades is the parent of the clicked view.
		View row = (View) view.getParent();
		new Thread(() -> {
			try {
				ResponseStatus status = ApiRequest.deleteCartLine(adapter.activity, item.cartId);
				WeShopCartView.getHandler(adapter.cartView).post(() -> {
					if (!status.success) {
						ActionDispatcher.showMessage(adapter.activity, status.message, status);
						return;
					}
					AlphaAnimation fade = new AlphaAnimation(1F, 0F);
					fade.setDuration(300);
					fade.setFillAfter(true);
					row.startAnimation(fade);
					// Removal waits the same 300 ms as the fade so the animation finishes first;
					// fill-after keeps the row invisible until then.
					WeShopCartView.getHandler(adapter.cartView).postDelayed(() -> adapter.cartView.removeLine(position), 300);
				});
			} catch (Exception e) {
				// A request that throws is only printed, and the row stays.
				e.printStackTrace();
			}
		}).start();
	}
}
