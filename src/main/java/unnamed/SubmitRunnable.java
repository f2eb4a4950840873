package unnamed;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.view.WeShopEvaluationView;

import java.net.URLEncoder;

/**
 * Runs off the UI thread, so every UI update is posted to the handler from f.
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
			String userInput = WeShopEvaluationView.k(clickListener.evaluationView).getText().toString();
			// Empty text with at least one picture falls back to a string resource, so a
			// submission with only pictures still carries a message.
			if (userInput.equals("") && !picIds.equals(""))
				userInput = WeShopEvaluationView.b(clickListener.evaluationView).getString(2131165313);
			System.out.println("picid = " + picIds);

			// request.isDefault chooses between the ApiRequest call and the WsOrderFinish URL built below.
			if (clickListener.request.isDefault) {
				ApiResult result = ApiRequest.postEvaluation(WeShopEvaluationView.b(clickListener.evaluationView), 0L, userInput, 0L, 0L, 0L, picIds, WeShopEvaluationView.o(clickListener.evaluationView));
				if (result.status.success) {
					WeShopEvaluationView.f(clickListener.evaluationView).post(new FinishSuccessRunnable(this));
				} else {
					WeShopEvaluationView.f(clickListener.evaluationView).post(new ShowResultRunnable2(this, result));
				}
			} else {
				BaseActivity instance = WeShopEvaluationView.b(clickListener.evaluationView);
				String para = WeShopEvaluationView.o(clickListener.evaluationView);
				String msg = userInput;
				// msg and PicIds are URL-encoded, but para is appended as given, so it must
				// already be a valid query fragment.
				String url = ApiUrls.getBaseUrl(instance, "") + "/weshop/order/WsOrderFinish." + ApiUrls.pageExtension + "?" + para +
				"&msg="+URLEncoder.encode(msg) + "&PicIds="+URLEncoder.encode(picIds) + ApiUrls.getCommonParams(instance);

				ResponseStatus statusInfo = new ResponseStatus(HttpClient.request(instance, url, 0, true, false).getChild("StatusInfo"));
				if (statusInfo.success) {
					WeShopEvaluationView.f(clickListener.evaluationView).post(new FinishFailureRunnable(this));
				} else {
					WeShopEvaluationView.f(clickListener.evaluationView).post(new ShowStatusErrorRunnable(this, statusInfo));
				}
			}

		} catch (Exception e) {
			// Any exception is reported through its getMessage(), which may be null.
			WeShopEvaluationView.f(clickListener.evaluationView).post(new ShowExceptionRunnable(this, e));
		}
	}
}
