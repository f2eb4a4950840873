/*
 * Shows the given message as a long toast in the web view's context. As a Runnable, it can be
 * posted to the thread that shows the toast.
 */
package unnamed;

import android.widget.Toast;

/** Shows the web view's error for the embedded page. */
final class ReceivedErrorRunnable implements Runnable {
	private WebPageClient client;
	private String message;

	ReceivedErrorRunnable(WebPageClient client, String message) {
		this.client = client;
		this.message = message;
	}

	@Override
	public void run() {
		Toast.makeText(client.webView.context, message, Toast.LENGTH_LONG).show();
	}
}
