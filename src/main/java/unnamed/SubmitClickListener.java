/*
 * Handles the submit button. It hides the keyboard and shows a toast while allUploaded reports
 * false. Otherwise it joins the uploaded picture ids and hands them to a SubmitRunnable on a new
 * thread.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2669515.R;
import cn.zhui.client2669515.view.WeShopEvaluationView;

public final class SubmitClickListener implements View.OnClickListener {

	final ActionItem request;
	final WeShopEvaluationView evaluationView;
	public SubmitClickListener(WeShopEvaluationView view, ActionItem request) {
		evaluationView = view;
		this.request = request;
	}

	public void onClick(View v) {

		WeShopEvaluationView.getInputMethodManager(evaluationView).hideSoftInputFromWindow(WeShopEvaluationView.getInput(evaluationView).getWindowToken(), 0);
		if (!WeShopEvaluationView.allUploaded(evaluationView)) {

			Toast.makeText(WeShopEvaluationView.getActivity(evaluationView), R.string.review_photos_uploading_toast, Toast.LENGTH_SHORT).show();

		} else {

			String picIds = "";
			for(int i=0;i<WeShopEvaluationView.getUploads(evaluationView).size();i++) {
				UploadResult ur = (UploadResult)(WeShopEvaluationView.getUploads(evaluationView).get(i));
				// Only the first picture of each upload result is used, and every id is followed
				// by a comma. Ids 7 and 9 give "7,9,", and no uploads give an empty string.
				picIds = picIds + ((UploadedPic)ur.pics.get(0)).id + ",";
			}
			(new Thread(new SubmitRunnable(this, picIds))).start();
		}
	}
}
