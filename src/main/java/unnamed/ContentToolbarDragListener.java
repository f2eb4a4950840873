/*
 * Lets the user drag a ContentShowView bar vertically with the goback view following, and turns a
 * plain tap into showing the full toolbar. ACTION_DOWN stores the raw Y in the view's shared
 * webviewtool_y and clears change. ACTION_MOVE shifts both views once the move exceeds 5 px, and
 * ACTION_UP acts only if change is still false.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2669515.view.ContentShowView;

/**
 * ContentShowView页面的底部"标注栏"滑动拖动的手势监听器。
 */
public final class ContentToolbarDragListener implements View.OnTouchListener {

	public ContentToolbarDragListener(ContentShowView view, ActionItem item) {
		contentView = view;
		actionItem = item;
	}

	private ContentShowView contentView;
	private ActionItem actionItem;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			contentView.webviewtool_y = (int) event.getRawY();
			contentView.canscroll = true;
			contentView.change = false;

			break;
		case MotionEvent.ACTION_UP: {
			if (!contentView.change) {
				// Under layout 1 the current visibility is kept, so there a tap only ends the drag
				// state.
				if (actionItem.layout != 1) {
					contentView.goback.setVisibility(View.GONE);
					contentView.menu.setVisibility(View.GONE);
					contentView.toolbar.setVisibility(View.VISIBLE);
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

			int gl = contentView.goback.getLeft();
			int gr = contentView.goback.getRight();

			// abs(nt - top) equals abs(change_y). The reference Y is only reset after a real move,
			// so small moves add up until they pass 5 px.
			if (contentView.canscroll && (Math.abs(nt - v.getTop()) > 5 || Math.abs(nb - v.getBottom()) > 5)) {
				// Clamping keeps the whole bar on screen; e.g. with height 100 and the bottom
				// pushed to screenHeight+30, the top becomes screenHeight-100.
				if (nt < 0) {
					nt = 0;
					nb = nt + v.getHeight();
				}
				if (nb > contentView.screenHeight) {
					nb = contentView.screenHeight;
					nt = nb - v.getHeight();
				}
				v.layout(nl, nt, nr, nb);
				// goback keeps its own left and right but takes the bar's new top and bottom, so
				// the two stay aligned.
				contentView.goback.layout(gl, nt, gr, nb);

				contentView.webviewtool_y = (int) event.getRawY();
				contentView.change = true;
			}

		}

			break;

		}
		return false;
	}

}
