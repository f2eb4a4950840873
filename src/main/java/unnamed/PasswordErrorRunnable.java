/*
 * Runnable that shows a long network_error toast on the activity reached through
 * parent.listener.layout.
 */
package unnamed;

import android.widget.Toast;

/** Tells that the password change request failed. */
final class PasswordErrorRunnable implements Runnable {
	private PasswordChangeRunnable parent;

	PasswordErrorRunnable(PasswordChangeRunnable parent, Exception e) {
		this.parent = parent;
	}

	@Override
	public void run() {
		Toast.makeText(parent.listener.layout.activity, parent.listener.layout.activity.getString(cn.zhui.client2669515.R.string.network_error), Toast.LENGTH_LONG).show();
	}
}
