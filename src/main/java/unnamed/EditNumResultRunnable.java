/*
 * Posted to the UI thread after EditNumTask's request; it walks task.parent.parent.adapter to
 * reach the cart view and the activity, and on failure it also passes the status itself to
 * showMessage.
 */
package unnamed;

/** Shows the line's new count once the server accepted it, else the server's message. */
final class EditNumResultRunnable implements Runnable {
	private EditNumTask task;
	private ResponseStatus status;

	EditNumResultRunnable(EditNumTask task, ResponseStatus status) {
		this.task = task;
		this.status = status;
	}

	@Override
	public final void run() {
		if (status.success)
			task.parent.parent.adapter.cartView.applyEditCount();
		else
			ActionDispatcher.showMessage(task.parent.parent.adapter.activity, status.message, status);
	}
}
