/*
 * Click handler for a main-list row that dispatches the row's action through the adapter. Action
 * id 260 is dispatched only while the network is available, with mode "1" when the config hides
 * the account and "0" otherwise.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.main;

final class AppItemClickListener implements View.OnClickListener {
	
	private MainListAdapter adapter;
	private ActionItem item;
	AppItemClickListener(MainListAdapter p_adapter,ActionItem p_item) {
		adapter=p_adapter;
		item=p_item;
	}
	@Override
	public final void onClick(View view) {
		// Id 250 reaches the last branch and is dispatched exactly like any other id.
		if ((item.actionId != 250)
				&& (item.actionId != 260)) {
			ActionDispatcher.dispatch(adapter.context, item, null);
		} else if (item.actionId == 260) {
			if (DisplayUtil.isNetworkAvailable(adapter.context)) {
				if (main.getConfig(adapter.activity).hideAccount)
					ActionDispatcher.dispatchWithMode(adapter.activity, item, "1",
							null, null);
				else
					ActionDispatcher.dispatchWithMode(adapter.activity, item, "0",
							null, null);
			}
		} else
			ActionDispatcher.dispatch(adapter.context, item, null);
	}
}
