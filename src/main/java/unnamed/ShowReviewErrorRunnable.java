/*
 * Carries a reply from SubmitRunnable to the UI thread and shows its status message through
 * WeShopEvaluationView, which needs both the view and its activity, each reached via the task's
 * click listener.
 */
package unnamed;

import cn.zhui.client2669515.view.WeShopEvaluationView;

/**
 * Posted to the UI thread to show the result's message when it reports no success.
 */
final class ShowReviewErrorRunnable implements Runnable {
	private ApiResult result;
	private SubmitRunnable submitTask;

	ShowReviewErrorRunnable(SubmitRunnable submitTask, ApiResult result) {
		this.submitTask = submitTask;
		this.result = result;
	}
	public final void run() {
		WeShopEvaluationView.showMessage(submitTask.clickListener.evaluationView, WeShopEvaluationView.getActivity(submitTask.clickListener.evaluationView), result.status.message);
	}
}
