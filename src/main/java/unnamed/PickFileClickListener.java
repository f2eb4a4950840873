/*
 * Starts FileListActivity with isExtends set, through the action view's activity, under request
 * code 3, so the result returns to that activity with that code.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2669515.FileListActivity;
import cn.zhui.client2669515.view.ActionView;

public final class PickFileClickListener implements View.OnClickListener {
	private ActionView view;
	public PickFileClickListener(ActionView actionView) {
		this.view = actionView;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(v.getContext(),
				FileListActivity.class);
		intent.putExtra("isExtends", true);
		ActionView.getActivity(this.view).startActivityForResult(intent, 3);
	}
}
