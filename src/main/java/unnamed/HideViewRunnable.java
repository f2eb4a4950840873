/*
 * Runnable form of hiding the activity's overlay with GONE; since it changes a view, it has to run
 * on the UI thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.BaseActivity;

public final class HideViewRunnable implements Runnable {

    private BaseActivity activity;

    public HideViewRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.overlay.setVisibility(View.GONE);
    }
}
