package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.view.WeShopEvaluationView;

import java.io.Serializable;

/**
 * Starts BaseActivity with action 200007 and the current selection when d has entries; otherwise
 * it posts a hint.
 */
public final class PickPicClickListener implements View.OnClickListener {
	final WeShopEvaluationView evaluationView;
	
	public PickPicClickListener(WeShopEvaluationView evaluationView) {
		this.evaluationView = evaluationView;
	}

	public final void onClick(View v) {
		if (WeShopEvaluationView.d(evaluationView).size() > 0) {

			Intent intent = new Intent(WeShopEvaluationView.b(evaluationView), BaseActivity.class);
			ActionItem action = new ActionItem();
			action.actionId = 200007;
			// Element 0 of d becomes CoverInfo, which is why this branch needs d to be non-empty.
			intent.putExtra("CoverInfo", (Serializable)WeShopEvaluationView.d(evaluationView).get(0));
			intent.putExtra("ActionItem", action);
			intent.putParcelableArrayListExtra("SelectedPics"
					, WeShopEvaluationView.e(evaluationView));
			// 60234 must match the request code that ActivityResultHandler checks.
			WeShopEvaluationView.b(evaluationView).startActivityForResult(intent, 60234);

		} else {
			// The hint is posted through the handler from f.
			WeShopEvaluationView.f(evaluationView).post(new ShowHintRunnable(this));
		}
	}
}
