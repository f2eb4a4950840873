/*
 * Receives the cities picked in the screen that CityListLoader opens and copies them into the
 * address form. Only request 60234 with result 10000 is handled. The "preCity" list is stored on
 * the view first. Its first three entries then fill province, city and district in that order,
 * setting both the shown name and the id in the receiver info.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2669515.view.WeShopReceiverAddressAddView;

public final class ReceiverAddressResultListener implements ActivityResultCallback {

    private WeShopReceiverAddressAddView view;

    public ReceiverAddressResultListener(WeShopReceiverAddressAddView view) {
        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 60234 && resultCode == 10000) {
            WeShopReceiverAddressAddView.setPreCities(this.view, data.getParcelableArrayListExtra("preCity"));
            // A null or empty list changes nothing beyond being stored. A two-item list sets
            // province and city and leaves the district as it was.
            if (WeShopReceiverAddressAddView.getPreCities(this.view) != null && WeShopReceiverAddressAddView.getPreCities(this.view).size() > 0) {
                WeShopReceiverAddressAddView.getProvinceView(this.view).setText(((CityItem) WeShopReceiverAddressAddView.getPreCities(this.view).get(0)).name);
                WeShopReceiverAddressAddView.getReceiverInfo(this.view).province = ((CityItem) WeShopReceiverAddressAddView.getPreCities(this.view).get(0)).id;
                if (WeShopReceiverAddressAddView.getPreCities(this.view).size() > 1) {
                    WeShopReceiverAddressAddView.getCityView(this.view).setText(((CityItem) WeShopReceiverAddressAddView.getPreCities(this.view).get(1)).name);
                    WeShopReceiverAddressAddView.getReceiverInfo(this.view).city = ((CityItem) WeShopReceiverAddressAddView.getPreCities(this.view).get(1)).id;
                    if (WeShopReceiverAddressAddView.getPreCities(this.view).size() > 2) {
                        WeShopReceiverAddressAddView.getDistrictView(this.view).setText(((CityItem) WeShopReceiverAddressAddView.getPreCities(this.view).get(2)).name);
                        WeShopReceiverAddressAddView.getReceiverInfo(this.view).district = ((CityItem) WeShopReceiverAddressAddView.getPreCities(this.view).get(2)).id;
                    }
                }
            }
        }
    }
}
