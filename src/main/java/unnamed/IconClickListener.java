/*
 * Click handler for the loaded icon: it performs the first action in the task's item list, cancels
 * the pending hide callback and hides the overlay at once. With an empty list, a click does
 * nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.HtmlModeActivity;

final class IconClickListener implements View.OnClickListener {

	private IconLoadTask task;
	
	IconClickListener(IconLoadTask task){
		this.task = task;
	}
	
	@Override
	public void onClick(View v) {
		if(task.items.size() > 0)
        {
            ActionDispatcher.dispatch(task.activity, (ActionItem)task.items.get(0), null);
            task.activity.handler.removeCallbacks(HtmlModeActivity.getHideRunnable(task.activity));
            HtmlModeActivity.getOverlayView(task.activity).setVisibility(View.GONE);
        }
	}

}
