/*
 * Watches touches on the content web view. It shows the menu and back buttons, keeps the view
 * focused, asks for the next page at the bottom, and decides whether the outer sliding layout may
 * take the gesture. The start X from ACTION_DOWN and the latest X from ACTION_MOVE are stored on
 * the view and compared on each move. Every branch returns false, so the web view still handles
 * each event itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2669515.view.ContentShowView;

public final class ContentShowTouchListener implements View.OnTouchListener {
    private ContentShowView view;
    private ActionItem actionItem;

    public ContentShowTouchListener(ContentShowView view, ActionItem actionItem) {
        this.view = view;
        this.actionItem = actionItem;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent me) {
        // Unless the action's toolbar mode is 1, any touch hides the toolbar and shows the menu and
        // back buttons.
        if (this.actionItem.toolbarMode != 1) {
            view.toolbar.setVisibility(View.GONE);
            view.menu.setVisibility(View.VISIBLE);
            view.goback.setVisibility(View.VISIBLE);
        }
        switch (me.getAction()) {
            // Focus is requested on both down and up so the view regains it if something else took
            // it.
            case MotionEvent.ACTION_DOWN:
                view.x1 = me.getX();
                if (!v.hasFocus()) {
                    v.requestFocus();
                }
                return false;
            case MotionEvent.ACTION_UP:
                if (!v.hasFocus()) {
                    v.requestFocus();
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                view.x2 = me.getX();
                // At the end of the page the content's next page is added below it.
                if (!v.canScrollVertically(1)) {
                    view.nextPage();
                }
                // 仅在页面最左侧向右滑动时把触摸交给外层滑动布局
                if (v.getScrollX() != 0 || view.x1 - view.x2 >= 0.0f) {
                    view.context.contentLayout.setTouchable(false);
                    return false;
                }
                view.context.contentLayout.setTouchable(true);
                return false;
            default:
                return false;
        }
    }
}
