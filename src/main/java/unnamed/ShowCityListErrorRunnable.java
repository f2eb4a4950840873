/*
 * Passes the status message of the failed CityListInfo to the address-add view's showMessage, with
 * the view's activity as the context. The view is reached through the loader's clickListener
 * field.
 */
package unnamed;

import cn.zhui.client2669515.view.WeShopReceiverAddressAddView;

/**
 * Runs on the UI thread and shows the status message of the failed city list request.
 */
final class ShowCityListErrorRunnable implements Runnable {

    private CityListLoader loader;
    private CityListInfo result;

    ShowCityListErrorRunnable(CityListLoader loader, CityListInfo result) {
        this.loader = loader;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopReceiverAddressAddView.showMessage(this.loader.clickListener.view, WeShopReceiverAddressAddView.getActivity(this.loader.clickListener.view), this.result.status.message);
    }
}
