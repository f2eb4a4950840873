/*
 * Loads one page of the personal center list on a worker thread, 20 items per page. The request
 * uses the action URL with "&kid=4" appended and the view's current page index. A successful
 * result goes to PageListUpdater on the UI handler. A refused result or an exception closes the
 * loading dialog through DismissLoaderDialogRunnable.
 */
package unnamed;

import cn.zhui.client2669515.view.WeShopPersonalCenterView;

public final class PageListLoader implements Runnable {

    final WeShopPersonalCenterView view;

    public PageListLoader(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            String url = WeShopPersonalCenterView.getAction(this.view).url + "&kid=4";
            PageListResult result = ApiRequest.getPageList(WeShopPersonalCenterView.getActivity(this.view), url, WeShopPersonalCenterView.getPageIndex(this.view), 20);
            if (result.status.success) {
                WeShopPersonalCenterView.getUiHandler(this.view).post(new PageListUpdater(this, result));
            } else {
                // A refused page closes the loading dialog and shows the server's message.
                WeShopPersonalCenterView.getUiHandler(this.view).post(new DismissLoaderDialogRunnable(this));
                WeShopPersonalCenterView.getUiHandler(this.view).post(() -> ActionDispatcher.showMessage(WeShopPersonalCenterView.getActivity(this.view), result.status.message, null));
            }
        } catch (Exception e) {
            // Exceptions show no message, unlike a refusal.
            WeShopPersonalCenterView.getUiHandler(this.view).post(new DismissLoaderDialogRunnable(this));
            e.printStackTrace();
        }

    }
}
