package unnamed;

import cn.zhui.client2669515.view.WeShopPersonalCenterView;

/**
 * Closes the loading dialog on the UI thread after a page load throws or is refused.
 */
final class DismissLoaderDialogRunnable implements Runnable {

    private PageListLoader loader;

    DismissLoaderDialogRunnable(PageListLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.getLoadingDialog(this.loader.view).dismiss();
    }
}
