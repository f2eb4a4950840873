/*
 * Shows a fixed failure text from the app's resources through WeShopEvaluationView's message
 * helper, using the upload task's view. No reply detail is passed, so every failure reads the
 * same.
 */
package unnamed;

import cn.zhui.client2669515.R;
import cn.zhui.client2669515.view.WeShopEvaluationView;

/** Tells that a picture's upload failed. */
final class ShowUploadErrorRunnable implements Runnable {
	private UploadPicTask task;

	ShowUploadErrorRunnable(UploadPicTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		WeShopEvaluationView.showMessage(task.evaluationView, WeShopEvaluationView.getActivity(task.evaluationView), WeShopEvaluationView.getActivity(task.evaluationView).getString(R.string.review_upload_failed));
	}
}
