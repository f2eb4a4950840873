/*
 * Starts LoginActivity from the adapter's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2669515.LoginActivity;

/** The log in row: opens LoginActivity. */
final class LoginOptionListener implements View.OnClickListener {
	private OptionListAdapter adapter;

	LoginOptionListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.activity, LoginActivity.class);
		// LoginActivity receives isExtends as true; what the flag changes is decided there.
		intent.putExtra("isExtends", true);
		adapter.activity.startActivity(intent);
	}
}
