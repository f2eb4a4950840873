/*
 * Starts UserInfoActivity from the options list's activity with isExtends set to true. It is a
 * plain start, so no result comes back to the list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2669515.UserInfoActivity;

/** The account info row: opens UserInfoActivity. */
final class UserInfoOptionListener implements View.OnClickListener {
	private OptionListAdapter adapter;

	UserInfoOptionListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.activity, UserInfoActivity.class);
		intent.putExtra("isExtends", true);
		adapter.activity.startActivity(intent);
	}
}
