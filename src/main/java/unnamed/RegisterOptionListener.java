/*
 * On a tap, starts RegActivity from the option list adapter's activity. The intent carries the
 * boolean extra "isExtends", set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2669515.RegActivity;

/** The registration row: opens RegActivity. */
final class RegisterOptionListener implements View.OnClickListener {
	private OptionListAdapter adapter;

	RegisterOptionListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.activity, RegActivity.class);
		intent.putExtra("isExtends", true);
		adapter.activity.startActivity(intent);
	}
}
