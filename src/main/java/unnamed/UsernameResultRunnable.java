/*
 * Toasts the given text on the UI thread, using the activity reached through the change task's
 * listener and layout. The text is shown as received.
 */
package unnamed;

import android.widget.Toast;

/** Shows the server's answer to a name change. */
final class UsernameResultRunnable implements Runnable {
	private UsernameChangeRunnable parent;
	private String value;

	UsernameResultRunnable(UsernameChangeRunnable parent, String value) {
		this.parent = parent;
		this.value = value;
	}

	@Override
	public void run() {
		Toast.makeText(parent.listener.layout.activity, value, Toast.LENGTH_LONG).show();
	}
}
