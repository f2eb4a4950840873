/*
 * Starts the city list load for the receiver address add view. A click shows the view's progress
 * dialog and then runs a CityListLoader on a new thread. The loader reaches the view again through
 * this listener's view field, which the onClick parameter of the same name shadows.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.view.WeShopReceiverAddressAddView;

public final class SelectCityClickListener implements View.OnClickListener {

    final WeShopReceiverAddressAddView view;

    public SelectCityClickListener(WeShopReceiverAddressAddView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        // Shows the progress dialog before the city list fetch starts on another thread. The
        // loader dismisses it.
        this.view.progressDialog.show();
        new Thread(new CityListLoader(this)).start();
    }
}
