/*
 * Fetches the user's info off the UI thread. In onPostExecute it either shows an error or starts
 * BaseActivity with the action and inner item as extras. The context must be an Activity, since
 * both the error and the for-result start cast it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.component.LayoutRelative;

/**
 * Opens the user's message history (ActionID 262) once the signed-in user's info has loaded: mode 0
 * starts its screen, 1 starts it for a result (60234); a failure shows its message.
 */
public final class UserInfoLoadTask extends AsyncTask {
	private Context context;
	private ActionItem action;
	private int mode;
	private InnerItem innerItem;

	public UserInfoLoadTask(Context context, ActionItem action, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.action = action;
		this.mode = mode;
		this.innerItem = innerItem;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		try {
			return ApiRequest.getUserInfo(context);
		} catch (Exception e) {
			e.printStackTrace();
			// A null result marks a request that threw. onPostExecute then shows the generic
			// load-failed text instead of a server message.
			return null;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		UserInfoResult info = (UserInfoResult) result;
		if (info == null || !info.status.success) {
			ActionDispatcher.showError((Activity) context, info == null ? context.getString(cn.zhui.client2669515.R.string.load_failed) : info.status.message, null);
			return;
		}
		Intent intent = new Intent(context, BaseActivity.class).putExtra("ActionItem", action).putExtra("InnerItem", innerItem);
		// Any mode other than 1 takes the plain start, so mode 0 and unknown modes behave alike.
		if (mode == 1)
			((Activity) context).startActivityForResult(intent, 60234);
		else
			context.startActivity(intent);
	}
}
