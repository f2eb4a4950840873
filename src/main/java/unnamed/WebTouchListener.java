/*
 * Watches touches on the inner WebView to bring back the menu and back button. It also lets a
 * rightward swipe pass to the activity's content layout when the page is scrolled fully to the
 * left.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2669515.view.InnerWebView;

/**
 * InnerWebView中WebView的滑动手势监听器。
 */
public final class WebTouchListener implements View.OnTouchListener {

	private InnerWebView webView;
	private ActionItem actionItem;

	public WebTouchListener(InnerWebView view, ActionItem item) {
		webView = view;
		actionItem = item;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// For layouts other than 1, any touch hides the toolbar and shows menu and goback.
		if (actionItem.layout != 1) {
			webView.toolbar.setVisibility(View.GONE);
			webView.menu.setVisibility(View.VISIBLE);
			webView.goback.setVisibility(View.VISIBLE);
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			webView.x1 = event.getX();
			break;
		case MotionEvent.ACTION_UP:
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			webView.x2 = event.getX();
			// The content layout is made touchable only when the page is scrolled fully left and
			// the finger moved right; e.g. x1 100 and x2 150 give -50, so it is enabled.
			if (v.getScrollX() == 0 && webView.x1 - webView.x2 < 0) {
				webView.context.contentLayout.setTouchable(true);
			} else {
				webView.context.contentLayout.setTouchable(false);
			}
			break;
		}
		// Returning false keeps the WebView's own scrolling and clicks working.
		return false;
	}

}
