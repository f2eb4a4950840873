/*
 * Click handler bound to one index fixed at construction; each click asks the activity to select
 * that item, passing true as the second argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.BaseActivity;

public final class SelectIndexClickListener implements View.OnClickListener {

    private int index;
    private BaseActivity activity;

    public SelectIndexClickListener(BaseActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        activity.selectItem(index, true);
    }
}
