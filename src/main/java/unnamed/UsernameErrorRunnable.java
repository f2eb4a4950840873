/*
 * Runs on the UI thread and shows a long network-error toast through the activity of the
 * listener's layout. The text is the same for every failure.
 */
package unnamed;

import android.widget.Toast;

/** Tells that the name change request failed. */
final class UsernameErrorRunnable implements Runnable {
	private UsernameChangeRunnable parent;

	UsernameErrorRunnable(UsernameChangeRunnable parent, Exception e) {
		this.parent = parent;
	}

	@Override
	public void run() {
		Toast.makeText(parent.listener.layout.activity, parent.listener.layout.activity.getString(cn.zhui.client2669515.R.string.network_error), Toast.LENGTH_LONG).show();
	}
}
