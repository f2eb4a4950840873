package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2669515.OptionListActivity;

/** The settings entry: closes the menu and opens the option list. */
final class MenuType101ClickListener implements View.OnClickListener {
	private ActionListAdapter adapter;

	MenuType101ClickListener(ActionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		adapter.menuBar.toggleMenu();
		Intent intent = new Intent(adapter.activity, OptionListActivity.class);
		intent.putExtra("isExtends", true);
		adapter.activity.startActivity(intent);
	}
}
