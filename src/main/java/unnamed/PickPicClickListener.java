package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.view.WeShopEvaluationView;

import java.io.Serializable;

/**
 * Starts BaseActivity with action 200007 and the current selection when there are albums; otherwise
 * it posts a hint.
 */
public final class PickPicClickListener implements View.OnClickListener {
	final WeShopEvaluationView evaluationView;
	
	public PickPicClickListener(WeShopEvaluationView evaluationView) {
		this.evaluationView = evaluationView;
	}

	public final void onClick(View v) {
		if (WeShopEvaluationView.getAlbums(evaluationView).size() > 0) {

			Intent intent = new Intent(WeShopEvaluationView.getActivity(evaluationView), BaseActivity.class);
			ActionItem action = new ActionItem();
			action.actionId = 200007;
			// The first album becomes CoverInfo, which is why this branch needs an album.
			intent.putExtra("CoverInfo", (Serializable)WeShopEvaluationView.getAlbums(evaluationView).get(0));
			intent.putExtra("ActionItem", action);
			intent.putParcelableArrayListExtra("SelectedPics"
					, WeShopEvaluationView.getPics(evaluationView));
			// 60234 must match the request code that ActivityResultHandler checks.
			WeShopEvaluationView.getActivity(evaluationView).startActivityForResult(intent, 60234);

		} else {
			// The hint is posted through the activity's handler.
			WeShopEvaluationView.getHandler(evaluationView).post(new ShowHintRunnable(this));
		}
	}
}
