/*
 * Shows the progress dialog of the content view that the web client belongs to.
 */
package unnamed;

/** Shows the loading dialog while a linked content page loads. */
final class LoadStartRunnable implements Runnable {
	private ContentShowWebViewClient client;

	LoadStartRunnable(ContentShowWebViewClient client) {
		this.client = client;
	}

	@Override
	public void run() {
		client.contentView.progressDialog.show();
	}
}
