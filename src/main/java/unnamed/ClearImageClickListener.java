/*
 * Clears the action view's selected uri, shows the pick button again and hides the layout that
 * displayed the selection.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.view.ActionView;

public final class ClearImageClickListener implements View.OnClickListener {
	private ActionView view;
	public ClearImageClickListener(ActionView actionView) {
		this.view = actionView;
	}

	@Override
	public final void onClick(View v) {
		ActionView.setSelectedUri(this.view, null);
		ActionView.getPickButton(this.view).setVisibility(View.VISIBLE);
		ActionView.getSelectedLayout(this.view).setVisibility(View.GONE);
	}
}
