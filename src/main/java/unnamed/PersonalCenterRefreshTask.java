/*
 * Runnable whose run only calls the view's static refresh for the view it holds, so a refresh can
 * be posted as a task.
 */
package unnamed;

import cn.zhui.client2669515.view.WeShopPersonalCenterView;

public final class PersonalCenterRefreshTask implements Runnable {
    private WeShopPersonalCenterView view;

    public PersonalCenterRefreshTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.refresh(this.view);
    }
}
