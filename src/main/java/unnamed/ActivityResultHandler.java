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
 * items whose c is not 100.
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
					for (int i = WeShopEvaluationView.e(evaluationView).size() - 2; i >= 0; i--) {
						boolean chosen = false;
						for (PicItem pic : array)
							chosen |= pic.a == WeShopEvaluationView.e(evaluationView).get(i).a;
						if (!chosen)
							new RemovePicClickListener(WeShopEvaluationView.i(evaluationView), i).onClick(null);
					}
					WeShopEvaluationView.a(evaluationView, array);
				}
				// With more than one entry the grid is shown; with one or none, the g view is
				// shown instead.
				if (WeShopEvaluationView.e(evaluationView).size() > 1) {
					WeShopEvaluationView.g(evaluationView).setVisibility(View.GONE);
					WeShopEvaluationView.h(evaluationView).setVisibility(View.VISIBLE);
					
					WeShopEvaluationView.a(evaluationView, new PicGridAdapter(evaluationView, WeShopEvaluationView.e(evaluationView)));
					WeShopEvaluationView.h(evaluationView).setAdapter(WeShopEvaluationView.i(evaluationView));
					
					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)WeShopEvaluationView.j(evaluationView).getLayoutParams();
					params.addRule(RelativeLayout.BELOW, R.id.tip_rule_group);
					WeShopEvaluationView.j(evaluationView).setLayoutParams(params);

					// The loop stops before the last item, so that item never gets an upload task.
					for(int i=0; i<WeShopEvaluationView.i(evaluationView).getCount()-1; i++) {
						// Items already at 100 are skipped.
						if (WeShopEvaluationView.i(evaluationView).getItemAt(i).c != 100) {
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
					WeShopEvaluationView.g(evaluationView).setVisibility(View.VISIBLE);
					WeShopEvaluationView.h(evaluationView).setVisibility(View.GONE);
				}
			}
		}
	}
	
}
