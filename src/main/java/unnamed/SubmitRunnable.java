/*
 * Sends the review on the worker thread that SubmitClickListener starts, using one of two requests
 * chosen by the ActionItem's isDefault flag. It reports the outcome by posting one of three
 * runnables: success, a failure status from the server, or a thrown exception. It reaches the text
 * field, handler and activity through the listener's evaluation view.
 */
package unnamed;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.R;
import cn.zhui.client2669515.view.WeShopEvaluationView;

import java.net.URLEncoder;

/**
 * Runs off the UI thread, so every UI update is posted to the activity's handler.
 */
final class SubmitRunnable implements Runnable {
	private String picIds;
    final SubmitClickListener clickListener;

	SubmitRunnable(SubmitClickListener clickListener, String picIds) {
		this.clickListener = clickListener;
		this.picIds = picIds;
	}
	public final void run() {
		try {
			String userInput = WeShopEvaluationView.getInput(clickListener.evaluationView).getText().toString();
			// Empty text with pictures attached is replaced by a default text resource. With no
			// text and no pictures, the empty string is sent.
			if (userInput.equals("") && !picIds.equals(""))
				userInput = WeShopEvaluationView.getActivity(clickListener.evaluationView).getString(R.string.review_default_text_photos_only);
			System.out.println("picid = " + picIds);

			// request.isDefault chooses between the ApiRequest call and the WsOrderFinish URL built below.
			if (clickListener.request.isDefault) {
				// Passes zeros for the numeric arguments, along with the text, the comma-separated
				// ids and the view's action parameter string.
				ApiResult result = ApiRequest.postEvaluation(WeShopEvaluationView.getActivity(clickListener.evaluationView), 0L, userInput, 0L, 0L, 0L, picIds, WeShopEvaluationView.getActionParam(clickListener.evaluationView));
				if (result.status.success) {
					WeShopEvaluationView.getHandler(clickListener.evaluationView).post(new FinishSuccessRunnable(this));
				} else {
					WeShopEvaluationView.getHandler(clickListener.evaluationView).post(new ShowReviewErrorRunnable(this, result));
				}
			} else {
				BaseActivity instance = WeShopEvaluationView.getActivity(clickListener.evaluationView);
				String para = WeShopEvaluationView.getActionParam(clickListener.evaluationView);
				String msg = userInput;
				// The text and ids are URL-encoded with the platform default charset. The action
				// parameter is appended as given, right after the ?, so it must already be a query
				// fragment.
				String url = ApiUrls.getBaseUrl(instance, "") + "/weshop/order/WsOrderFinish." + ApiUrls.pageExtension + "?" + para +
				"&msg="+URLEncoder.encode(msg) + "&PicIds="+URLEncoder.encode(picIds) + ApiUrls.getCommonParams(instance);

				// Only the StatusInfo child of the response is read, and its success flag decides
				// which runnable is posted.
				ResponseStatus statusInfo = new ResponseStatus(HttpClient.request(instance, url, 0, true, false).getChild("StatusInfo"));
				if (statusInfo.success) {
					WeShopEvaluationView.getHandler(clickListener.evaluationView).post(new OrderFinishedRunnable(this));
				} else {
					WeShopEvaluationView.getHandler(clickListener.evaluationView).post(new ShowStatusErrorRunnable(this, statusInfo));
				}
			}

		} catch (Exception e) {
			// An exception from either path is shown as a message on the UI thread instead of
			// ending the thread silently.
			WeShopEvaluationView.getHandler(clickListener.evaluationView).post(new ShowExceptionRunnable(this, e));
		}
	}
}
