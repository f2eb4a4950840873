/*
 * Click handler that hides the activity's overlay view with GONE, so it takes no layout space and
 * gets no touches until shown again.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.BaseActivity;

public final class HideViewClickListener implements View.OnClickListener {

    private BaseActivity activity;

    public HideViewClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.overlay.setVisibility(View.GONE);
    }
}
