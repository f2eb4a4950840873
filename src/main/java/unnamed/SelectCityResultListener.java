/*
 * Passes a city picker's outcome up the chain for request 60234. Result 10000 is forwarded with
 * its data before this activity finishes. Result 10001 finishes it without setting a result here.
 * Anything else is ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2669515.view.WeShopSelectCityView;

public final class SelectCityResultListener implements ActivityResultCallback {
	private WeShopSelectCityView view;

	public SelectCityResultListener(WeShopSelectCityView view) {
		super();
		this.view = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if ((requestCode == 60234) && (resultCode == 10000)) {
			WeShopSelectCityView.getActivity(this.view).setResult(10000, data);
			WeShopSelectCityView.getActivity(this.view).finish();
		} else {
			if ((requestCode == 60234) && (resultCode == 10001)) {
				WeShopSelectCityView.getActivity(this.view).finish();
			}
		}
	}
}
