/*
 * Moves the error display to the address-add view's UI handler by posting a ShowLoadErrorRunnable.
 * The view is reached through the loader's clickListener field.
 */
package unnamed;

import cn.zhui.client2669515.view.WeShopReceiverAddressAddView;

/**
 * Posts a second runnable that shows the fixed load error message.
 */
final class PostLoadErrorRunnable implements Runnable {

    final CityListLoader loader;

    PostLoadErrorRunnable(CityListLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        WeShopReceiverAddressAddView.getUiHandler(this.loader.clickListener.view).post(new ShowLoadErrorRunnable(this));
    }
}
