package unnamed;

import android.widget.Toast;

import cn.zhui.client2669515.view.WeShopEvaluationView;

/**
 * Posted when StatusInfo reports success. It shows the same toast as FinishSuccessRunnable but
 * finishes with 60235.
 */
final class FinishFailureRunnable implements Runnable {
	private SubmitRunnable submitTask;
	
	FinishFailureRunnable(SubmitRunnable submitTask) {
		this.submitTask = submitTask;
	}
	public final void run() {
		Toast.makeText(WeShopEvaluationView.b(submitTask.clickListener.evaluationView), 2131165189, Toast.LENGTH_SHORT).show();
		WeShopEvaluationView.b(submitTask.clickListener.evaluationView).setResult(60235);
		WeShopEvaluationView.b(submitTask.clickListener.evaluationView).finish();
	}
}
