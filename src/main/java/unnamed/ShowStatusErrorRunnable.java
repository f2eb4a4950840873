package unnamed;

import cn.zhui.client2669515.view.WeShopEvaluationView;

/**
 * Posted when StatusInfo reports no success, and shows its message through showMessage.
 */
final class ShowStatusErrorRunnable implements Runnable {
	private ResponseStatus response;
	private SubmitRunnable submitTask;
	
	ShowStatusErrorRunnable(SubmitRunnable submitTask, ResponseStatus response) {
		this.submitTask = submitTask;
		this.response = response;
	}
	public final void run() {
		WeShopEvaluationView.showMessage(submitTask.clickListener.evaluationView, WeShopEvaluationView.getActivity(submitTask.clickListener.evaluationView), response.message);
	}
}
