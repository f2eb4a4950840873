/*
 * AsyncTask that shows a loading dialog as soon as it is built and fetches page 1 of 20 entries in
 * the background. Back on the UI thread it dismisses the dialog, then either shows an error or
 * opens BaseActivity with the page, the action and the inner item as extras. The container and the
 * layout parameters are accepted but not stored.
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
 * Loads the first page of the friends' feed of the action (ActionID 232, actionParam "FilterType=3"),
 * then opens it: mode 0 starts its screen, 1 starts it for a result (60234).
 */
public final class FilterLoadTask extends AsyncTask {
	private Context context;
	private ActionItem action;
	private int mode;
	private InnerItem innerItem;
	private LoadingDialog progressDialog;

	public FilterLoadTask(Context context, ActionItem action, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.action = action;
		this.mode = mode;
		this.innerItem = innerItem;
		// The dialog shows right away, so the task has to be built on the UI thread.
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}

	@Override
	protected Object doInBackground(Object[] params) {
		try {
			return ApiRequest.fetchPage(action.actionParam, 1, 20);
		} catch (Exception e) {
			e.printStackTrace();
			// null tells onPostExecute that the fetch failed, and onPostExecute then shows the
			// load_failed string.
			return null;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		progressDialog.dismiss();
		PageResponse page = (PageResponse) result;
		if (page == null) {
			// context must be an Activity, or this cast fails.
			ActionDispatcher.showError((Activity) context, context.getString(cn.zhui.client2669515.R.string.load_failed), null);
		} else if (!page.header.ok) {
			ActionDispatcher.showError((Activity) context, page.header.message, null);
		} else {
			Intent intent = new Intent(context, BaseActivity.class).putExtra("FriendDynamic", page).putExtra("ActionItem", action).putExtra("InnerItem", innerItem);
			// Any mode other than 1 starts the screen without a result.
			if (mode == 1)
				((Activity) context).startActivityForResult(intent, 60234);
			else
				context.startActivity(intent);
		}
	}
}
