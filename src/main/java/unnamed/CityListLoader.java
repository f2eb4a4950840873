/*
 * Fetches the city list on a worker thread and routes the outcome by status. A failed status or a
 * list with no cities is reported by posting a runnable to the view's UI handler. Otherwise
 * BaseActivity is started with the list, level 0 and an action item, under request code 60234,
 * which ReceiverAddressResultListener checks when the chosen cities come back. The progress dialog
 * of the click listener's view is dismissed after success, failure and exceptions alike.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.view.WeShopReceiverAddressAddView;

final class CityListLoader implements Runnable {

    final SelectCityClickListener clickListener;

    CityListLoader(SelectCityClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void run() {
        try {
            CityListInfo info = ApiRequest.getCityList(WeShopReceiverAddressAddView.getActivity(this.clickListener.view), 1);
            if (!info.status.success)
                WeShopReceiverAddressAddView.getUiHandler(this.clickListener.view).post(new ShowCityListErrorRunnable(this, info));
            else {
                // The status can succeed with no cities; that case gets its own error runnable,
                // not the server message.
                if (!info.hasCities) {
                    WeShopReceiverAddressAddView.getUiHandler(this.clickListener.view).post(new PostLoadErrorRunnable(this));
                }
                else {
                    Intent intent = new Intent(WeShopReceiverAddressAddView.getActivity(this.clickListener.view), BaseActivity.class);

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("cityListInfo", info);
                    bundle.putInt("level", 0);
                    intent.putExtras(bundle);

                    ActionItem action = new ActionItem();
                    action.actionId = 200005;
                    intent.putExtra("ActionItem", action);
                    WeShopReceiverAddressAddView.getActivity(this.clickListener.view).startActivityForResult(intent, 60234);
                }
            }

            this.clickListener.view.progressDialog.dismiss();
        } catch (Exception e) {
            this.clickListener.view.progressDialog.dismiss();
            e.printStackTrace();
        }

    }
}
