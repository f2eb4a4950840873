/*
 * Same effect as PersonalCenterRefreshTask: run only calls refresh on the stored view, which lets
 * the refresh be posted as a task.
 */
package unnamed;

import cn.zhui.client2669515.view.WeShopPersonalCenterView;

public final class PersonalCenterReloadTask implements Runnable {

    private WeShopPersonalCenterView view;

    public PersonalCenterReloadTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.refresh(this.view);
    }
}
