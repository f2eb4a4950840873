/*
 * Touch handler that hides the activity's menu on every touch event the view receives.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2669515.BaseActivity;

public final class TouchDismissListener implements View.OnTouchListener {

    private BaseActivity activity;

    public TouchDismissListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.hideMenu();
        // Returning false leaves the event unconsumed, so the view still handles its own clicks
        // and scrolling.
        return false;
    }
}
