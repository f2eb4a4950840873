package unnamed;

import android.widget.Toast;

/** Tells that the update check failed. */
final class UpdateErrorRunnable implements Runnable {
	private UpdateCheckTask parent;
	private Exception value;

	UpdateErrorRunnable(UpdateCheckTask parent, Exception value) {
		this.parent = parent;
		this.value = value;
	}

	@Override
	public void run() {
		Toast.makeText(parent.owner.adapter.activity, parent.owner.adapter.activity.getString(cn.zhui.client2669515.R.string.network_error), Toast.LENGTH_LONG).show();
	}
}
