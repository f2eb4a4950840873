package unnamed;

import cn.zhui.client2669515.R;
import cn.zhui.client2669515.view.WeShopEvaluationView;

/**
 * Posted when there is no album, and shows a string resource through showMessage.
 */
final class ShowHintRunnable implements Runnable {
	private PickPicClickListener listener;
	ShowHintRunnable(PickPicClickListener listener) {
		this.listener = listener;
	}
	public final void run() {
		WeShopEvaluationView.showMessage(listener.evaluationView, WeShopEvaluationView.getActivity(listener.evaluationView), WeShopEvaluationView.getActivity(listener.evaluationView).getString(R.string.review_no_photos_hint));
	}
}
