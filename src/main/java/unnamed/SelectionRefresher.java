package unnamed;

import cn.zhui.client2669515.view.WeShopEvaluationView;

/**
 * On each update, the view's pictures are set again, which redraws the grid.
 */
public final class SelectionRefresher implements ActionCallback {
	private WeShopEvaluationView evaluationView;
	public SelectionRefresher(WeShopEvaluationView view) {
		evaluationView = view;
	}
	public void onAction() {
		WeShopEvaluationView.setPics(evaluationView, WeShopEvaluationView.getPics(evaluationView));
	}
}
