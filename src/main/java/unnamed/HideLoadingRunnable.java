/*
 * Runnable that hides the personal center view's loading view with GONE, so it also gives up its
 * layout space.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.view.WeShopPersonalCenterView;

public final class HideLoadingRunnable implements Runnable {
    private WeShopPersonalCenterView view;

    public HideLoadingRunnable(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.getLoadingView(this.view).setVisibility(View.GONE);
    }
}
