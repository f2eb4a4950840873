/*
 * Wires every listener in its constructor, so it must be built once after the activity's web view
 * and buttons exist; each listener gets this helper to reach the activity.
 */
package unnamed;

import android.webkit.WebChromeClient;

import cn.zhui.client2669515.HtmlModeActivity;

/** Joins the HTML app's web view and its floating buttons to their listeners. */
public final class HtmlModeHelper {
	final HtmlModeActivity activity;

	public HtmlModeHelper(HtmlModeActivity activity) {
		this.activity = activity;
		activity.webView.setWebChromeClient(new FileChooserChromeClient(this, new WebChromeClient()));
		activity.webView.setOnTouchListener(new HtmlFocusTouchListener(this));
		HtmlModeActivity.getMenuButton(activity).setOnTouchListener(new HtmlDragListener(this));
		HtmlModeActivity.getBackButton(activity).setOnTouchListener(new DragTouchListener(this));
	}
}
