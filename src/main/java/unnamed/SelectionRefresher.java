package unnamed;

import cn.zhui.client2669515.view.WeShopEvaluationView;

/**
 * On each update, the value returned by a is fed back into a.
 */
public final class SelectionRefresher implements ActionCallback {
	private WeShopEvaluationView evaluationView;
	public SelectionRefresher(WeShopEvaluationView view) {
		evaluationView = view;
	}
	public void onAction() {
		WeShopEvaluationView.a(evaluationView, WeShopEvaluationView.a(evaluationView));
	}
}
