/*
 * Click handler that closes the given activity by calling its finish method, for any view it is
 * attached to.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.BaseActivity;

public final class FinishClickListener implements View.OnClickListener {

    private BaseActivity activity;

    public FinishClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
