package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.zhui.client2669515.view.WeShopSelectCityView;

/**
 * Click handler for one row of the city list. The position indexes parent.cities, which is also
 * what the loader started here reads.
 */
final class CityItemClickListener implements View.OnClickListener {
    final CityAdapter parent;
    final int position;


    CityItemClickListener(CityAdapter parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        WeShopSelectCityView.getProgressDialog(parent.view).show();
        // Entries before the current level are the cities chosen so far.
        if (position >= WeShopSelectCityView.getLevel(parent.view)) {
            // Below level 2 the next list is fetched on a worker thread, which dismisses the
            // progress dialog when it is done. At level 2 or deeper the tapped city completes the
            // selection.
            if (WeShopSelectCityView.getLevel(parent.view) < 2) {
                Runnable loader = new ChildCityListLoader(this);
                new Thread(loader).start();
                return;
            } else {
                // The tapped city is appended before the list is packed, so the result holds every
                // chosen level.
                WeShopSelectCityView.getPreCity(parent.view).add(parent.cities.get(position));

                Intent data = new Intent();
                Bundle extras = new Bundle();
                extras.putParcelableArrayList("preCity", WeShopSelectCityView.getPreCity(parent.view));
                data.putExtras(extras);
                WeShopSelectCityView.getActivity(parent.view).setResult(10000, data);
                WeShopSelectCityView.getActivity(parent.view).finish();
            }
        } else if (position == 1) {
            // Entry 1 closes the screen without setting a result.
            WeShopSelectCityView.getActivity(parent.view).finish();
        } else if (position == 0) {
            // Entry 0 sets result 10001 only at level 2, then closes either way.
            if (WeShopSelectCityView.getLevel(parent.view) == 2) {
                WeShopSelectCityView.getActivity(parent.view).setResult(10001);
            }
            WeShopSelectCityView.getActivity(parent.view).finish();
        }
        WeShopSelectCityView.getProgressDialog(parent.view).dismiss();
    }
}
