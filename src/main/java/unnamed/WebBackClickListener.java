/*
 * Goes back in the inner WebView when it has history, and otherwise closes the activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.R;
import cn.zhui.client2669515.view.InnerWebView;

/**
 * InnerWebView中"返回"按钮的点击事件监听器。
 */
public final class WebBackClickListener implements View.OnClickListener {

	private InnerWebView webView;

	public WebBackClickListener(InnerWebView view) {
		webView = view;
	}

	@Override
	public void onClick(View v) {
		if (webView.webView.canGoBack()) {
			webView.webView.goBack();
			// After going back, forward2 is shown only when historyforward holds at most one entry
			// and the WebView cannot go forward; in every other case forward1 is shown.
			if (webView.historyforward.size() <= 1 && !webView.webView.canGoForward()) {
				webView.forward.setImageResource(R.drawable.forward2);
			} else {
				webView.forward.setImageResource(R.drawable.forward1);
			}
		} else {
			webView.context.finish();
		}
	}

}
