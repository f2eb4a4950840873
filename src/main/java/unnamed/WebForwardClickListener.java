/*
 * Moves the inner WebView forward one page when it can; otherwise a click on the forward button
 * does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.view.InnerWebView;

/**
 * InnerWebView中"前进"按钮的点击事件监听器。
 */
public final class WebForwardClickListener implements View.OnClickListener {

	private InnerWebView webView;

	public WebForwardClickListener(InnerWebView view) {
		webView = view;
	}

	@Override
	public void onClick(View v) {
		if (webView.webView.canGoForward()) {
			webView.webView.goForward();
		}
	}

}
