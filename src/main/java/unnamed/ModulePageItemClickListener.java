/*
 * Handles a choice from a list dialog built for a failed result. Indices inside result.actions
 * dispatch that action with the stored context. The index just past them reruns the view's load
 * task on a new thread, unless noRetry is set.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2669515.view.ModulePageView;

public final class ModulePageItemClickListener implements DialogInterface.OnClickListener {
	private ModulePageView view;
	private ResponseStatus result;
	private Context context;
	private CharSequence[] items;
	
	public ModulePageItemClickListener(ModulePageView view, ResponseStatus result, Context context, 
			CharSequence[] items) {
		this.view = view;
		this.result = result;
		this.context = context;
		this.items = items;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// For example, with 3 actions, choices 0 to 2 dispatch and choice 3 retries.
		if(which < result.actions.size())
			ActionDispatcher.dispatch(context, (ActionItem) result.actions.get(which), null);
		else if(which == result.actions.size() && !result.noRetry)
			// the item after the actions restarts loading
			new Thread(ModulePageView.getLoadTask(view)).start();
		else {
			CharSequence[] items = this.items;
		}
	}
}
