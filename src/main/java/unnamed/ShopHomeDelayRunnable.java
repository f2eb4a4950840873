/*
 * Moves focus to the holder's category list when it runs. The listener only serves as the path to
 * that holder.
 */
package unnamed;

/** Gives the opening category panel the focus 400 ms after its slide starts. */
final class ShopHomeDelayRunnable implements Runnable {
	private ShopHomeAnimationListener listener;

	ShopHomeDelayRunnable(ShopHomeAnimationListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.holder.categoryList.requestFocus();
	}
}
