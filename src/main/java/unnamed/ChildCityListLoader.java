/*
 * Drives one step down the place tree in WeShopSelectCityView. It fetches the children of the
 * tapped row and then ends in one of three ways. On a failed status, it shows the server's message
 * with a button that runs this same loader again. On an empty list, it says the place is the
 * lowest level. Otherwise, it starts a BaseActivity for the next level with the fetched list, the
 * next level number and a copy of the chain of places picked so far. The chain belongs to the view
 * and is shared, so it is pushed and popped around the launch and left as it was found.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.R;
import cn.zhui.client2669515.view.WeShopSelectCityView;

import java.util.ArrayList;

/**
 * Runs on a worker thread. It fetches the children of the tapped city, then opens the next level
 * or shows why it cannot.
 */
final class ChildCityListLoader implements Runnable {
    private CityItemClickListener clickListener;

    /**
     * Everything is reached through the listener: the view, its cities, and the tapped position.
     */
    ChildCityListLoader(CityItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public final void run() {
        try {
            // The tapped row is cast to CityItem for its id. Any exception from the cast or the
            // fetch goes to the catch below, which only dismisses the progress dialog and logs.
            CityListInfo result =
                    ApiRequest.getCityList(WeShopSelectCityView.getActivity(this.clickListener.parent.view), ((CityItem) this.clickListener.parent.cities.get(this.clickListener.position)).id);
            // The alert is built on this worker thread but shown through runOnUiThread. Its button
            // hands this loader to CityErrorClickListener, which starts it again on a new thread.
            if (!result.status.success) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(WeShopSelectCityView.getActivity(this.clickListener.parent.view))
                        .setIcon(R.drawable.warn).setTitle(R.string.warn_title).setMessage(result.status.message)
                        .setNeutralButton(R.string.warn_ok, new CityErrorClickListener(this));
                WeShopSelectCityView.getActivity(this.clickListener.parent.view).runOnUiThread(dialog::show);
            } else {
                // When hasCities is false the tapped city has no lower level, so the user gets a
                // message instead of a new screen.
                if (result.hasCities) {
                    // The tapped city is pushed for a moment so that both the prepended list and
                    // the copied chain include it.
                    WeShopSelectCityView.getPreCity(this.clickListener.parent.view).add(this.clickListener.parent.cities.get(this.clickListener.position));
                    // The next level opens in a new BaseActivity; the bundle carries the data, and
                    // the ActionItem extra tells it which screen to show.
                    Intent intent = new Intent(WeShopSelectCityView.getActivity(this.clickListener.parent.view), BaseActivity.class);
                    Bundle bundle = new Bundle();

                    // Chosen cities go in front of the fetched ones, so the next screen's leading
                    // entries are the picks so far.
                    result.cities.addAll(0, WeShopSelectCityView.getPreCity(this.clickListener.parent.view));
                    bundle.putSerializable("cityListInfo", result);
                    // The next screen is one level deeper than this one.
                    bundle.putInt("level", WeShopSelectCityView.getLevel(this.clickListener.parent.view) + 1);
                    // The clone keeps the tapped city for the next screen. The removal below
                    // returns this screen's chain to its earlier length.
                    ArrayList<CityItem> preCityTemp = (ArrayList<CityItem>) WeShopSelectCityView.getPreCity(this.clickListener.parent.view).clone();
                    // Removes the city pushed above. In the example, this screen's chain goes back
                    // to [province], while the clone [province, X] goes to the next screen.
                    WeShopSelectCityView.getPreCity(this.clickListener.parent.view).remove(WeShopSelectCityView.getPreCity(this.clickListener.parent.view).size() - 1);
                    bundle.putParcelableArrayList("preCity", preCityTemp);

                    intent.putExtras(bundle);
                    ActionItem subActionItem = new ActionItem();
                    subActionItem.actionId = 200005;
                    intent.putExtra("ActionItem", subActionItem);
                    // Started for a result with request code 60234, so the next screen's answer
                    // returns to this activity's onActivityResult.
                    WeShopSelectCityView.getActivity(this.clickListener.parent.view).startActivityForResult(intent, 60234);

                } else {
                    // Reached when the reply succeeds but lists no places, which is when
                    // CityListInfo sets hasCities to false.
                    AlertDialog.Builder lowest = new AlertDialog.Builder(WeShopSelectCityView.getActivity(this.clickListener.parent.view)).setIcon(R.drawable.warn).setTitle(R.string.warn_title)
                            .setMessage(R.string.cityselector_lowest_level_msg)
                            .setNeutralButton(R.string.warn_ok, new CityLevelErrorClickListener(this));
                    WeShopSelectCityView.getActivity(this.clickListener.parent.view).runOnUiThread(lowest::show);
                }
            }

            // The progress dialog is dismissed both here and in the catch, so it closes on every
            // path.
            WeShopSelectCityView.getProgressDialog(this.clickListener.parent.view).dismiss();
        } catch (Exception e) {
            WeShopSelectCityView.getProgressDialog(this.clickListener.parent.view).dismiss();
            e.printStackTrace();
        }
    }
}
