/*
 * Pairs an activity with an action item: the BaseActivity's own actionItem when it is set,
 * otherwise a new ActionItem. actionItem is therefore never null after construction.
 */
package unnamed;

import android.app.Activity;

import cn.zhui.client2669515.BaseActivity;

/** The screen a result dialog belongs to, and the action whose uiControl says what follows it. */
public class ResultCallback {
	public Activity activity;
	public ActionItem actionItem;

	public ResultCallback(Activity activity) {
		this.activity = activity;
		if (activity instanceof BaseActivity)
			actionItem = ((BaseActivity) activity).actionItem;
		if (actionItem == null)
			actionItem = new ActionItem();
	}
}
