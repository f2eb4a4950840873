package unnamed;

import cn.zhui.client2669515.view.WeShopEvaluationView;

/**
 * Posted when StatusInfo reports no success, and shows its message through a.
 */
final class ShowStatusErrorRunnable implements Runnable {
	private ResponseStatus response;
	private SubmitRunnable submitTask;
	
	ShowStatusErrorRunnable(SubmitRunnable submitTask, ResponseStatus response) {
		this.submitTask = submitTask;
		this.response = response;
	}
	public final void run() {
		WeShopEvaluationView.a(submitTask.clickListener.evaluationView, WeShopEvaluationView.b(submitTask.clickListener.evaluationView), response.message);
	}
}
