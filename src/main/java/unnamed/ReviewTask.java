/*
 * doInBackground sets the static MyApplication.reviewShown flag on the task's background thread
 * and returns null. The constructor keeps no reference to the activity.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.MyApplication;

/** The item page's review prompt: once a run; there is no prompt of its own to show, so it only marks it shown. */
public final class ReviewTask extends AsyncTask {
	public ReviewTask(BaseActivity activity) {
	}

	@Override
	protected Object doInBackground(Object[] params) {
		MyApplication.reviewShown = true;
		return null;
	}
}
