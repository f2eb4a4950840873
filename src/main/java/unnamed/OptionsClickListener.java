/*
 * Opens OptionListActivity from the main activity with isExtends set and the config's hideAccount
 * value passed as the HideAccount extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2669515.OptionListActivity;
import cn.zhui.client2669515.main;

final class OptionsClickListener implements View.OnClickListener {
	private MainListAdapter adapter;
	OptionsClickListener(MainListAdapter p_adapter) {
		adapter=p_adapter ;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(adapter.activity,
				OptionListActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("HideAccount",
				main.getConfig(adapter.activity).hideAccount);
		adapter.activity.startActivity(intent);
	}
}
