/*
 * Posted by the content page's web client to show a web error message as a long toast in the
 * content view's context.
 */
package unnamed;

import android.widget.Toast;

/** Shows the web view's error for the content page. */
final class WebErrorRunnable implements Runnable {
	private ContentShowWebViewClient client;
	private String message;

	WebErrorRunnable(ContentShowWebViewClient client, String message) {
		this.client = client;
		this.message = message;
	}

	@Override
	public void run() {
		Toast.makeText(client.contentView.context, message, Toast.LENGTH_LONG).show();
	}
}
