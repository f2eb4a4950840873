/*
 * Each remove button gets a listener bound to its position. A click removes that PicItem, drops
 * every upload result of the evaluation view whose first picture has the same media id, and then
 * runs a SelectionRefresher.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.view.WeShopEvaluationView;

/** Removes a picture from the evaluation, with its uploaded id, and shows the rest. */
final class RemovePicClickListener implements View.OnClickListener {
	private PicGridAdapter adapter;
	private int position;

	RemovePicClickListener(PicGridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		PicItem removed = (PicItem) adapter.getPicItems().remove(position);
		// The loop walks backwards, so removing entry i does not shift the entries it has yet to
		// check.
		for (int i = WeShopEvaluationView.getUploads(adapter.evaluationView).size() - 1; i >= 0; i--) {
			UploadResult result = (UploadResult) WeShopEvaluationView.getUploads(adapter.evaluationView).get(i);
			// Only the first picture of each result is compared. Null results are skipped.
			if (result != null && ((UploadedPic) result.pics.get(0)).mediaId == removed.mediaId)
				WeShopEvaluationView.getUploads(adapter.evaluationView).remove(i);
		}
		new SelectionRefresher(adapter.evaluationView).onAction();
	}
}
