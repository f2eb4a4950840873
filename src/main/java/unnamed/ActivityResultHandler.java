package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import cn.zhui.client2669515.R;
import cn.zhui.client2669515.view.WeShopEvaluationView;

import java.util.ArrayList;

/**
 * Takes the picker result, stores the returned pictures, switches views, and starts uploads for
 * items whose progress is not 100.
 */
public final class ActivityResultHandler implements ActivityResultCallback {

	private WeShopEvaluationView evaluationView;
	public ActivityResultHandler(WeShopEvaluationView view) {
		evaluationView = view;
	}
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 60234) {
			// Only result code 50000 is handled. Other codes leave the current selection as it is.
			if (resultCode == 50000) {
				ArrayList<PicItem> array = data.getParcelableArrayListExtra("SelectedPics");
				// When the extra is missing, the previous list is kept, but the view switching
				// below still runs.
				if (array != null) {
					// Pictures no longer chosen go with their uploads, as their delete button takes them
					// (the add cell, last, stays).
					for (int i = WeShopEvaluationView.getPics(evaluationView).size() - 2; i >= 0; i--) {
						boolean chosen = false;
						for (PicItem pic : array)
							chosen |= pic.mediaId == WeShopEvaluationView.getPics(evaluationView).get(i).mediaId;
						if (!chosen)
							new RemovePicClickListener(WeShopEvaluationView.getPicAdapter(evaluationView), i).onClick(null);
					}
					WeShopEvaluationView.setPics(evaluationView, array);
				}
				// With more than one entry the grid is shown; with one or none, the add button is
				// shown instead.
				if (WeShopEvaluationView.getPics(evaluationView).size() > 1) {
					WeShopEvaluationView.getAddButton(evaluationView).setVisibility(View.GONE);
					WeShopEvaluationView.getGrid(evaluationView).setVisibility(View.VISIBLE);
					
					WeShopEvaluationView.setPicAdapter(evaluationView, new PicGridAdapter(evaluationView, WeShopEvaluationView.getPics(evaluationView)));
					WeShopEvaluationView.getGrid(evaluationView).setAdapter(WeShopEvaluationView.getPicAdapter(evaluationView));
					
					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)WeShopEvaluationView.getSubmitButton(evaluationView).getLayoutParams();
					params.addRule(RelativeLayout.BELOW, R.id.tip_rule_group);
					WeShopEvaluationView.getSubmitButton(evaluationView).setLayoutParams(params);

					// The loop stops before the last item, so that item never gets an upload task.
					for(int i=0; i<WeShopEvaluationView.getPicAdapter(evaluationView).getCount()-1; i++) {
						// Items already at 100 are skipped.
						if (WeShopEvaluationView.getPicAdapter(evaluationView).getItemAt(i).progress != 100) {
							UploadPicTask task = new UploadPicTask(evaluationView, i);
							if (Build.VERSION.SDK_INT >= 11) {
								// executeOnExecutor exists only from API level 11. The tasks run side
								// by side on AsyncTask's shared pool, not on new pools left running.
								task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
							} else {
								task.execute(new Void[0]);
							}
						}
					}
				} else {
					WeShopEvaluationView.getAddButton(evaluationView).setVisibility(View.VISIBLE);
					WeShopEvaluationView.getGrid(evaluationView).setVisibility(View.GONE);
				}
			}
		}
	}
	
}
