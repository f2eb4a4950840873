/*
 * Page touch callback that closes the activity's menu whenever the page is touched, by forwarding
 * each touch event to hideMenu on the held activity.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client2669515.BaseActivity;

public final class ActivityTouchListener implements PageTouchListener {

    private BaseActivity activity;

    public ActivityTouchListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageTouch(MotionEvent event) {
        activity.hideMenu();
    }
}
