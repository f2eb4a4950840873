/*
 * Click handler that selects the item at the position fixed when it was created, by calling the
 * activity's selectItem with that position and true.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.BaseActivity;

public final class SelectPositionClickListener implements View.OnClickListener {

    private int position;
    private BaseActivity activity;

    public SelectPositionClickListener(BaseActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View arg0) {
        activity.selectItem(position, true);
    }
}
