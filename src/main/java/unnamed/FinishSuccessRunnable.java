/*
 * Posted by SubmitRunnable to the activity's handler after a successful submission. On the UI
 * thread it shows the success toast, sets result code 222 for the calling screen and closes the
 * activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2669515.R;
import cn.zhui.client2669515.view.WeShopEvaluationView;

final class FinishSuccessRunnable implements Runnable {
	private SubmitRunnable submitTask;
	
	FinishSuccessRunnable(SubmitRunnable submitTask) {
		this.submitTask = submitTask;
	}
	public final void run() {

		Toast.makeText(WeShopEvaluationView.getActivity(submitTask.clickListener.evaluationView), R.string.review_submit_success_toast, Toast.LENGTH_SHORT).show();
		WeShopEvaluationView.getActivity(submitTask.clickListener.evaluationView).setResult(222);
		WeShopEvaluationView.getActivity(submitTask.clickListener.evaluationView).finish();
	}
}
