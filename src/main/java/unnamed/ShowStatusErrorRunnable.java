package unnamed;

import cn.zhui.client2669515.view.WeShopEvaluationView;

/**
 * Posted when StatusInfo's a is false, and shows its b through a.
 */
final class ShowStatusErrorRunnable implements Runnable {
	private ActionMenuData response;
	private SubmitRunnable submitTask;
	
	ShowStatusErrorRunnable(SubmitRunnable submitTask, ActionMenuData response) {
		this.submitTask = submitTask;
		this.response = response;
	}
	public final void run() {
		WeShopEvaluationView.a(submitTask.clickListener.evaluationView, WeShopEvaluationView.b(submitTask.clickListener.evaluationView), response.b);
	}
}
