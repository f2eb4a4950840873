/*
 * Runnable that shows the given text as a long toast on the activity reached through
 * parent.listener.layout.
 */
package unnamed;

import android.widget.Toast;

/** Shows the server's answer to a password change. */
final class PasswordResultRunnable implements Runnable {
	private PasswordChangeRunnable parent;
	private String value;

	PasswordResultRunnable(PasswordChangeRunnable parent, String value) {
		this.parent = parent;
		this.value = value;
	}

	@Override
	public void run() {
		Toast.makeText(parent.listener.layout.activity, value, Toast.LENGTH_LONG).show();
	}
}
