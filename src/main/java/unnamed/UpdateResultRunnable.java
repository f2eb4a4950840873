/*
 * Toasts the update reply's status message on the UI thread, through the activity held by the task
 * owner's adapter. No other field of the reply is read.
 */
package unnamed;

import android.widget.Toast;

/** Shows the server's answer when no newer version is offered. */
final class UpdateResultRunnable implements Runnable {
	private UpdateCheckTask parent;
	private UpdateInfo value;

	UpdateResultRunnable(UpdateCheckTask parent, UpdateInfo value) {
		this.parent = parent;
		this.value = value;
	}

	@Override
	public void run() {
		Toast.makeText(parent.owner.adapter.activity, value.status.message, Toast.LENGTH_LONG).show();
	}
}
