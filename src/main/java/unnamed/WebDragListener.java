/*
 * Lets the user drag the InnerWebView back button vertically with the menu following it, and
 * treats a touch without a drag as a back press. ACTION_DOWN records the raw Y and clears change
 * in the shared view fields. ACTION_MOVE moves both views once the finger has travelled more than
 * 5 px, and ACTION_UP acts only when no move happened.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2669515.R;
import cn.zhui.client2669515.view.InnerWebView;

/**
 * InnerWebView中"返回"按钮的拖动手势监听器。
 */
public final class WebDragListener implements View.OnTouchListener {

	private InnerWebView webView;

	public WebDragListener(InnerWebView view) {
		webView = view;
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
				// A tap does the same as the back button's click: go back and refresh the forward
				// icon, or finish the activity when no history is left.
				if (webView.webView.canGoBack()) {
					webView.webView.goBack();
					if (webView.historyforward.size() <= 1 && !webView.webView.canGoForward()) {
						webView.forward.setImageResource(R.drawable.forward2);
					} else {
						webView.forward.setImageResource(R.drawable.forward1);
					}
				} else {
					webView.context.finish();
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

			int ml = webView.menu.getLeft();
			int mr = webView.menu.getRight();

			// A drag of 5 px or less is ignored, and because the reference Y is unchanged it adds
			// up with later moves; e.g. 3 px and then 4 px more gives one 7 px move.
			if (webView.canscroll && (Math.abs(nt - v.getTop()) > 5 || Math.abs(nb - v.getBottom()) > 5)) {
				// Clamping keeps the view between 0 and screenHeight at its full height.
				if (nt < 0) {
					nt = 0;
					nb = nt + v.getHeight();
				}
				if (nb > webView.screenHeight) {
					nb = webView.screenHeight;
					nt = nb - v.getHeight();
				}
				v.layout(nl, nt, nr, nb);
				// menu keeps its own horizontal bounds but copies the vertical span, so the two
				// move together.
				webView.menu.layout(ml, nt, mr, nb);

				webView.webviewtool_y = (int) event.getRawY();
				webView.change = true;
			}

		}

			break;

		}
		return false;
	}

}
