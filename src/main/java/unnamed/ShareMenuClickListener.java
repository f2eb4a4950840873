/*
 * Toggles the menu bar, then builds an ACTION_SEND intent of type text/plain whose text is the
 * app_name string. The intent is wrapped in a chooser titled with menu_item_share, so the user
 * picks the sharing app each time.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2669515.R;

/** The share entry: closes the menu and offers the app's name to the apps that share text. */
final class ShareMenuClickListener implements View.OnClickListener {
	private ActionListAdapter adapter;

	ShareMenuClickListener(ActionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		adapter.menuBar.toggleMenu();
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, adapter.activity.getString(R.string.app_name));
		adapter.activity.startActivity(Intent.createChooser(intent, adapter.activity.getString(R.string.menu_item_share)));
	}
}
