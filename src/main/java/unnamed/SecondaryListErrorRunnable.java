package unnamed;

import android.widget.Toast;

import cn.zhui.client2669515.view.WeShopPersonalCenterView;

/** Says that the order counts could not be loaded. */
final class SecondaryListErrorRunnable implements Runnable {
	private SecondaryListLoader loader;

	SecondaryListErrorRunnable(SecondaryListLoader loader) {
		this.loader = loader;
	}

	@Override
	public final void run() {
		Toast.makeText(WeShopPersonalCenterView.getActivity(loader.view), R.string.network_error, Toast.LENGTH_SHORT).show();
	}
}
