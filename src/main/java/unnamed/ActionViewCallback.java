/*
 * On callback, passes the stored action data's target to the action view's activity with no extra
 * argument, and does nothing when the target is null.
 */
package unnamed;

import cn.zhui.client2669515.view.ActionView;

public final class ActionViewCallback implements ActionCallback {
	private ActionView view; 
	private ActionData data; 
	public ActionViewCallback(ActionView view, ActionData data) {
		this.view = view;
		this.data = data;
	}
	@Override
	public final void onAction() {
		if (this.data.target != null)
			ActionView.getActivity(this.view).handleAction(
					this.data.target, null);
	}

}
