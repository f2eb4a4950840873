/*
 * Runnable that OrderStateCountsLoader posts when loading throws. It shows a short network_error
 * toast using the activity of the loader's personal center view.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2669515.view.WeShopPersonalCenterView;

/** Says that the order counts could not be loaded. */
final class OrderStateCountsErrorRunnable implements Runnable {
	private OrderStateCountsLoader loader;

	OrderStateCountsErrorRunnable(OrderStateCountsLoader loader) {
		this.loader = loader;
	}

	@Override
	public final void run() {
		Toast.makeText(WeShopPersonalCenterView.getActivity(loader.view), R.string.network_error, Toast.LENGTH_SHORT).show();
	}
}
