package unnamed;

import android.widget.Toast;

import cn.zhui.client2669515.view.WeShopEvaluationView;

/**
 * Posted when the ApiRequest path succeeds. It shows a toast and finishes with result code 222.
 */
final class FinishSuccessRunnable implements Runnable {
	private SubmitRunnable submitTask;
	
	FinishSuccessRunnable(SubmitRunnable submitTask) {
		this.submitTask = submitTask;
	}
	public final void run() {

		Toast.makeText(WeShopEvaluationView.b(submitTask.clickListener.evaluationView), 2131165189, Toast.LENGTH_SHORT).show();
		WeShopEvaluationView.b(submitTask.clickListener.evaluationView).setResult(222);
		WeShopEvaluationView.b(submitTask.clickListener.evaluationView).finish();
	}
}
