package unnamed;

import android.content.Intent;
import android.view.View;

/** The share entry: closes the menu and offers the app's name to the apps that share text. */
final class MenuType105ClickListener implements View.OnClickListener {
	private ActionListAdapter adapter;

	MenuType105ClickListener(ActionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		adapter.menuBar.toggleMenu();
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, adapter.activity.getString(cn.zhui.client2669515.R.string.app_name));
		adapter.activity.startActivity(Intent.createChooser(intent, v.getContext().getString(cn.zhui.client2669515.R.string.menu_item_share)));
	}
}
