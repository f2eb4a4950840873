/*
 * Shows a long network-error toast through the adapter's activity. The text is fixed, whatever the
 * failure.
 */
package unnamed;

import android.widget.Toast;

/** Tells that the update check failed. */
final class UpdateErrorRunnable implements Runnable {
	private UpdateCheckTask parent;

	UpdateErrorRunnable(UpdateCheckTask parent, Exception e) {
		this.parent = parent;
	}

	@Override
	public void run() {
		Toast.makeText(parent.owner.adapter.activity, parent.owner.adapter.activity.getString(cn.zhui.client2669515.R.string.network_error), Toast.LENGTH_LONG).show();
	}
}
