/*
 * Lets the user drag a ContentShowView handle up and down with the view's menu following it, and
 * treats a touch without a drag as a back tap. The listener shares webviewtool_y, canscroll and
 * change with the view. ACTION_DOWN sets them, ACTION_MOVE updates them, and ACTION_UP reads
 * change to tell a tap from a drag.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2669515.view.ContentShowView;

/**
 * ContentShowView页面的"内容框"滑动拖动的手势监听器。
 */
public final class ContentDragListener implements View.OnTouchListener {

	private ContentShowView contentView;

	public ContentDragListener(ContentShowView view) {
		contentView = view;
	}

	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			contentView.webviewtool_y = (int) event.getRawY();
			contentView.canscroll = true;
			contentView.change = false;

			break;
		case MotionEvent.ACTION_UP: {
			if (!contentView.change) {
				// A tap goes back one page while more than one history entry exists; otherwise it
				// closes the activity.
				if (contentView.historyback.size() > 1) {
					contentView.back();
				} else {
					contentView.context.finish();
				}
			}
			contentView.canscroll = false;
		}

			break;

		case MotionEvent.ACTION_MOVE: {
			int change_y = (int) event.getRawY() - contentView.webviewtool_y;
			int nl, nt, nr, nb;

			mNewLayout: {
				nl = v.getLeft();
				nt = v.getTop() + change_y;
				nr = v.getRight();
				nb = v.getBottom() + change_y;
			}
		
			int ml = contentView.menu.getLeft();
			int mr = contentView.menu.getRight();

			// Moves of 5 px or less are ignored. For example, a finger going from raw Y 500 to 503
			// changes nothing, but going to 510 shifts both views down by 10.
			if (contentView.canscroll && (Math.abs(nt - v.getTop()) > 5 || Math.abs(nb - v.getBottom()) > 5)) {
				// The clamps keep the handle inside 0..screenHeight at its full height; e.g. top 5
				// with a delta of -20 gives top 0.
				if (nt < 0) {
					nt = 0;
					nb = nt + v.getHeight();
				}
				if (nb > contentView.screenHeight) {
					nb = contentView.screenHeight;
					nt = nb - v.getHeight();
				}
				v.layout(nl, nt, nr, nb);
				contentView.menu.layout(ml, nt, mr, nb);

				// Resetting the reference Y makes the next delta relative to this position rather
				// than to the touch-down point.
				contentView.webviewtool_y = (int) event.getRawY();
				contentView.change = true;
			}
		}

			break;
		}
		return false;
	}

}
