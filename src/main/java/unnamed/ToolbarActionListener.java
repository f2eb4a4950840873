/*
 * Click handler that forwards any click on its view to performAction on the activity's toolbar.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.BaseActivity;

public final class ToolbarActionListener implements View.OnClickListener {

    private BaseActivity activity;

    public ToolbarActionListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toolbar.performAction();
    }
}
