/*
 * Lets the user drag an InnerWebView bar vertically with the goback view following it, and turns a
 * plain tap into showing the toolbar. ACTION_DOWN stores the raw Y in the view's shared
 * webviewtool_y and clears change. ACTION_MOVE shifts both views and sets change, and ACTION_UP
 * acts only if change is still false.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2669515.view.InnerWebView;

public final class WebToolbarDragListener implements View.OnTouchListener {

	private InnerWebView webView;
	private ActionItem actionItem;

	public WebToolbarDragListener(InnerWebView view, ActionItem item) {
		webView = view;
		actionItem = item;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			webView.webviewtool_y = (int) event.getRawY();
			webView.canscroll = true;
			webView.change = false;

			break;
		case MotionEvent.ACTION_UP: {
			if (!webView.change) {
				// Layout 1 never switches to the toolbar. Other layouts hide goback and menu and
				// show the toolbar, the reverse of what WebTouchListener does.
				if (actionItem.layout != 1) {
					webView.goback.setVisibility(View.GONE);
					webView.menu.setVisibility(View.GONE);
					webView.toolbar.setVisibility(View.VISIBLE);
				}
			}
			webView.canscroll = false;
		}

			break;

		case MotionEvent.ACTION_MOVE: {
			int change_y = (int) event.getRawY() - webView.webviewtool_y;
			int nl, nt, nr, nb;

			mNewLayout: {
				nl = v.getLeft();
				nt = v.getTop() + change_y;
				nr = v.getRight();
				nb = v.getBottom() + change_y;

			}

			int gl = webView.goback.getLeft();
			int gr = webView.goback.getRight();

			// Moves of 5 px or less are ignored, so a 4 px drag leaves both views in place.
			if (webView.canscroll && (Math.abs(nt - v.getTop()) > 5 || Math.abs(nb - v.getBottom()) > 5)) {
				if (nt < 0) {
					nt = 0;
					nb = nt + v.getHeight();
				}
				// A bar that would pass the bottom of the screen is pinned there at full height;
				// e.g. height 80 gives a top of screenHeight-80.
				if (nb > webView.screenHeight) {
					nb = webView.screenHeight;
					nt = nb - v.getHeight();
				}
				v.layout(nl, nt, nr, nb);
				webView.goback.layout(gl, nt, gr, nb);

				webView.webviewtool_y = (int) event.getRawY();
				webView.change = true;
			}

		}

			break;

		}
		return false;
	}

}
