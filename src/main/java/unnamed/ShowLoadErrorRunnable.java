/*
 * Shows the view's message dialog with the address_no_cities_message string. The view is reached
 * through the parent PostLoadErrorRunnable's loader, the CityListLoader that posts
 * PostLoadErrorRunnable when the list has no cities.
 */
package unnamed;

import cn.zhui.client2669515.view.WeShopReceiverAddressAddView;

final class ShowLoadErrorRunnable implements Runnable {

    private PostLoadErrorRunnable parent;

    ShowLoadErrorRunnable(PostLoadErrorRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        WeShopReceiverAddressAddView.showMessage(this.parent.loader.clickListener.view, WeShopReceiverAddressAddView.getActivity(this.parent.loader.clickListener.view), this.parent.loader.clickListener.view.getResources().getString(R.string.address_no_cities_message));
    }
}
