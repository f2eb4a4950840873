/*
 * Posted by SubmitRunnable when submitting throws. On the UI thread it shows the exception's
 * message through WeShopEvaluationView.showMessage, with the activity as context.
 */
package unnamed;

import cn.zhui.client2669515.view.WeShopEvaluationView;

final class ShowExceptionRunnable implements Runnable {
	private Exception exception;
	private SubmitRunnable submitTask;
	
	ShowExceptionRunnable(SubmitRunnable submitTask, Exception exception) {
		this.submitTask = submitTask;
		this.exception = exception;
	}
	public final void run() {
		WeShopEvaluationView.showMessage(submitTask.clickListener.evaluationView, WeShopEvaluationView.getActivity(submitTask.clickListener.evaluationView), exception.getMessage());
	}
}
