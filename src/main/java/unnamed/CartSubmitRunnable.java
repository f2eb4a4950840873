/*
 * When run, starts a new thread for a CartSubmitTask, which reaches the click listener through
 * this runnable's listener field.
 */
package unnamed;

/** Starts the submit of the order off the UI thread. */
final class CartSubmitRunnable implements Runnable {
	final CartSubmitClickListener listener;

	CartSubmitRunnable(CartSubmitClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		new Thread(new CartSubmitTask(this)).start();
	}
}
