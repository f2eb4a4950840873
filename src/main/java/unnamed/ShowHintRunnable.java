package unnamed;

import cn.zhui.client2669515.view.WeShopEvaluationView;

/**
 * Posted when d is empty, and shows a string resource through a.
 */
final class ShowHintRunnable implements Runnable {
	private PickPicClickListener listener;
	ShowHintRunnable(PickPicClickListener listener) {
		this.listener = listener;
	}
	public final void run() {
		WeShopEvaluationView.a(listener.evaluationView, WeShopEvaluationView.b(listener.evaluationView), WeShopEvaluationView.b(listener.evaluationView).getString(2131165380));
	}
}
