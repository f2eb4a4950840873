/*
 * Runnable that, given a SubmitRunnable, shows review_submit_success_toast on the evaluation
 * view's activity. It then sets result code 60235 and finishes that activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2669515.R;
import cn.zhui.client2669515.view.WeShopEvaluationView;

/**
 * Posted when StatusInfo reports success. It shows the same toast as FinishSuccessRunnable but
 * finishes with 60235.
 */
final class OrderFinishedRunnable implements Runnable {
	private SubmitRunnable submitTask;
	
	OrderFinishedRunnable(SubmitRunnable submitTask) {
		this.submitTask = submitTask;
	}
	public final void run() {
		Toast.makeText(WeShopEvaluationView.getActivity(submitTask.clickListener.evaluationView), R.string.review_submit_success_toast, Toast.LENGTH_SHORT).show();
		// setResult must come before finish for the calling activity's onActivityResult to receive
		// the code.
		WeShopEvaluationView.getActivity(submitTask.clickListener.evaluationView).setResult(60235);
		WeShopEvaluationView.getActivity(submitTask.clickListener.evaluationView).finish();
	}
}
