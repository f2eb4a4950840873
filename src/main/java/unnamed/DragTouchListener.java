/*
 * Lets a view on the HTML-mode screen be dragged vertically, with the menu button moving alongside
 * it, and treats a touch that never moved as a back press. The drag state (last Y, touching,
 * moved) and the maximum bottom live in HtmlModeActivity and are reached through HtmlModeHelper's
 * activity. ACTION_DOWN resets this state and ACTION_MOVE updates it. ACTION_UP reads the moved
 * flag to decide between a tap and the end of a drag.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2669515.HtmlModeActivity;

final class DragTouchListener implements View.OnTouchListener {
    final HtmlModeHelper owner;

    DragTouchListener(HtmlModeHelper helper) {
        owner = helper;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are relative to the screen, so the delta stays correct while the
                // view itself moves under the finger.
                HtmlModeActivity.setLastY(this.owner.activity, (int) event.getRawY());
                HtmlModeActivity.setTouching(this.owner.activity, true);
                HtmlModeActivity.setMoved(this.owner.activity, false);
                break;

            case MotionEvent.ACTION_MOVE:
                // Drag the view and its companion vertically, kept between 0 and the maximum bottom
                int movedistanceY = (int) event.getRawY()
                        - HtmlModeActivity.getLastY(this.owner
                        .activity);
                int top = v.getTop() + movedistanceY;
                int bottom = v.getBottom()
                        + movedistanceY;

                if (HtmlModeActivity.isTouching(this.owner.activity)) {

                    // Moves of 5 pixels or less are ignored and leave lastY unchanged. Small
                    // jitter therefore adds up until it passes the threshold, and a plain tap
                    // keeps moved false.
                    if (Math.abs(top - v.getTop()) > 5
                            || Math.abs(bottom - v.getBottom()) > 5) {
                        // Clamping keeps the height constant. With a height of 80, a top of -12
                        // becomes 0 and the bottom becomes 80. A bottom past the maximum is pinned
                        // there, and the top is set 80 above it.
                        if (top < 0) {
                            bottom = v.getHeight();
                            top = 0;
                        }
                        if (bottom > HtmlModeActivity.getMaxBottom(this.owner
                                .activity)) {
                            bottom = HtmlModeActivity.getMaxBottom(this.owner
                                    .activity);
                            top = bottom
                                    - v.getHeight();
                        }
                        v.layout(v.getLeft(), top,
                                v.getRight(), bottom);

                        // The menu button takes the same top and bottom while keeping its own left
                        // and right.
                        HtmlModeActivity.getMenuButton(this.owner.activity)
                                .layout(
                                        HtmlModeActivity.getMenuButton(this.owner.activity)
                                                .getLeft(),
                                        top,
                                        HtmlModeActivity.getMenuButton(this.owner.activity)
                                                .getRight(),
                                        bottom);

                        // lastY is advanced only after an actual move, so the next delta is
                        // measured from where the view was last placed.
                        HtmlModeActivity
                                .setLastY(
                                        this.owner.activity,
                                        (int) event.getRawY());

                        HtmlModeActivity.setMoved(this.owner.activity, true);
                    }

                }
                break;

            case MotionEvent.ACTION_UP:

                // With no movement the touch acts as back: the web view goes back if it can, and
                // otherwise an exit confirmation is shown.
                if (!HtmlModeActivity.hasMoved(this.owner.activity)) {
                    if (this.owner.activity.webView.canGoBack()) {
                        this.owner.activity.webView.goBack();
                    } else {
                        new AlertDialog.Builder(
                                this.owner.activity)
                                .setIcon(R.drawable.dialog_alert_icon)
                                .setTitle(R.string.dialog_notice_title)
                                .setMessage(
                                        R.string.exit_app_confirm_message)
                                .setPositiveButton(R.string.dialog_ok_button,
                                        new ExitConfirmListener(this))
                                .setNegativeButton(
                                        R.string.dialog_cancel_button,
                                        new CancelExitListener(this))
                                .show();
                        return false;
                    }
                    return true;
                }

                // Reached only after a drag, and ends it.
                HtmlModeActivity.setTouching(this.owner.activity, false);
                break;
            default:
                break;
        }
        return false;
    }
}
