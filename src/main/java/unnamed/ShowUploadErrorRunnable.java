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
		WeShopEvaluationView.a(task.evaluationView, WeShopEvaluationView.b(task.evaluationView), WeShopEvaluationView.b(task.evaluationView).getString(R.string.review_upload_failed));
	}
}
