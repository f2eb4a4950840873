/*
 * Wraps DisplayUtil.isNetworkAvailable for one activity.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

/** Says whether the network is up, telling the user when it is not. */
final class NetworkChecker {
	private Activity activity;

	NetworkChecker(Activity activity) {
		this.activity = activity;
	}

	boolean check() {
		if (DisplayUtil.isNetworkAvailable(activity))
			return true;
		// When offline it shows a short network_error toast and returns false, so a caller can
		// simply return early.
		Toast.makeText(activity, R.string.network_error, Toast.LENGTH_SHORT).show();
		return false;
	}
}
