/*
 * Opens the local settings screen from the option list when a row is clicked, using the adapter's
 * activity to start it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2669515.LocalSettingsActivity;

final class OpenSettingsListener implements android.view.View.OnClickListener {

	private OptionListAdapter adapter;
	
	OpenSettingsListener(OptionListAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, LocalSettingsActivity.class);
        adapter.activity.startActivity(intent);
	}

}
