/*
 * Runnable that builds a TitleCallbackImpl for the client's web view and calls onAction on it.
 */
package unnamed;

/** Shows the title of the embedded page once it has finished loading. */
final class PageFinishedRunnable implements Runnable {
	private WebPageClient client;

	PageFinishedRunnable(WebPageClient client) {
		this.client = client;
	}

	@Override
	public void run() {
		new TitleCallbackImpl(client.webView).onAction();
	}
}
