/*
 * Shows the message in the login result's status as a long toast on the activity reached through
 * the login runnable.
 */
package unnamed;

import android.widget.Toast;

/** Shows the server's answer to a refused login. */
final class LoginResultRunnable implements Runnable {
	private LoginRunnable parent;
	private LoginResult value;

	LoginResultRunnable(LoginRunnable parent, LoginResult value) {
		this.parent = parent;
		this.value = value;
	}

	@Override
	public void run() {
		Toast.makeText(parent.listener.layout.activity, value.status.message, Toast.LENGTH_LONG).show();
	}
}
