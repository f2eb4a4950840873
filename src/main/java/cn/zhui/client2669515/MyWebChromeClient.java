/*
 * Routes every file request to the one-argument openFileChooser. The three- and two-argument
 * overloads each drop their extra argument, and onShowFileChooser wraps its Uri[] callback in a
 * single-Uri one. Progress calls go to the wrapped client.
 */
package cn.zhui.client2669515;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The app's chrome client: a page's file input opens the chooser of openFileChooser (which the
 * screens override) and the chosen file returns to the page; progress goes to the given client.
 */
public class MyWebChromeClient extends WebChromeClient {
	private WebChromeClient client;

	public MyWebChromeClient(WebChromeClient client) {
		this.client = client;
	}

	public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
		openFileChooser(uploadMsg, acceptType);
	}

	public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
		openFileChooser(uploadMsg);
	}

	/**
	 * Empty here, so unless a subclass overrides it, the page's callback is never called.
	 */
	public void openFileChooser(ValueCallback uploadMsg) {
	}

	@Override
	public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
		openFileChooser(new ValueCallback<Uri>() {
			@Override
			public void onReceiveValue(Uri value) {
				// A null choice reaches the page as null rather than an empty array, which the web
				// view treats as a cancelled choice.
				filePathCallback.onReceiveValue(value == null ? null : new Uri[] { value });
			}
		}, "", "");
		// Returning true tells the web view that this client handles the request, so the callback
		// must be called once later.
		return true;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// client is not checked for null, so the constructor must be given a non-null client.
		client.onProgressChanged(view, newProgress);
	}
}
