/*
 * Each tap starts its own thread running an UpdateCheckTask, which reaches the adapter through
 * this listener, so repeated taps start separate checks.
 */
package unnamed;

import android.view.View;

/** The update row: asks the server for a newer version off the UI thread. */
final class CheckUpdateClickListener implements View.OnClickListener {
	final OptionListAdapter adapter;

	CheckUpdateClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		new Thread(new UpdateCheckTask(this)).start();
	}
}
