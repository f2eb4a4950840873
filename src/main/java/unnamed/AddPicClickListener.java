/*
 * Handles a tap on the grid's add cell by opening BaseActivity with action 200007, the first album
 * as CoverInfo and the current picture list as SelectedPics. The result comes back under request
 * code 60234, which ActivityResultHandler matches before it reads the returned selection.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.view.WeShopEvaluationView;

import java.io.Serializable;

final class AddPicClickListener implements View.OnClickListener {
	private PicGridAdapter adapter;
	
	AddPicClickListener(PicGridAdapter adapter) {
		this.adapter = adapter;
	}
	
	public void onClick(View v) {

		Intent intent = new Intent(WeShopEvaluationView.getActivity(adapter.evaluationView), BaseActivity.class);
		ActionItem action = new ActionItem();
		action.actionId = 200007;
		// Reads the first album, so there must be one.
		intent.putExtra("CoverInfo", (Serializable)WeShopEvaluationView.getAlbums(adapter.evaluationView).get(0));
		intent.putExtra("ActionItem", action);
		intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getPics(adapter.evaluationView));
		WeShopEvaluationView.getActivity(adapter.evaluationView).startActivityForResult(intent, 60234);
	}
}
