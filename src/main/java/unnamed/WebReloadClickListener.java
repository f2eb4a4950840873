/*
 * Reloads the current page of the inner WebView when its refresh button is clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.view.InnerWebView;

/**
 * InnerWebView中"刷新"按钮的点击事件监听器。
 */
public final class WebReloadClickListener implements View.OnClickListener {

	private InnerWebView webView;

	public WebReloadClickListener(InnerWebView view) {
		webView = view;
	}

	@Override
	public void onClick(View v) {
		webView.webView.reload();
	}

}
