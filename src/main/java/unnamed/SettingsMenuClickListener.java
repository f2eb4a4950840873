/*
 * Calls toggleMenu on the adapter's menu bar, then starts LocalSettingsActivity from the adapter's
 * activity. If the start throws, the menu has already been toggled.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2669515.LocalSettingsActivity;

/** The settings entry: closes the menu and opens the local settings. */
final class SettingsMenuClickListener implements View.OnClickListener {
	private ActionListAdapter adapter;

	SettingsMenuClickListener(ActionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		adapter.menuBar.toggleMenu();
		adapter.activity.startActivity(new Intent(adapter.activity, LocalSettingsActivity.class));
	}
}
