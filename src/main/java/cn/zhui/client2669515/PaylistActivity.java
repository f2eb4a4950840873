/*
 * Shows a progress dialog, then calls WsOrderPay on a worker thread with the item's order ids and
 * PayType 1. pay then runs on the main thread. An error opens a notice whose button goes to
 * PayResultDismissListener. Success passes the order info, the PayHandler and 1 to
 * PayBalanceHelper.
 */
package cn.zhui.client2669515;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import unnamed.ApiRequest;
import unnamed.PayBalanceHelper;
import unnamed.PayHandler;
import unnamed.PayItem;
import unnamed.PayResult;
import unnamed.PayResultDismissListener;

/**
 * Pays the orders of a pay item ("PayItem") from the balance at once, without a choice of pay
 * type; the result comes to the PayHandler, and the screen closes with the item's result code.
 */
public class PaylistActivity extends Activity {
	public PayItem payItem;
	/**
	 * Null when the request threw; written by the worker thread and read by pay only after
	 * runOnUiThread has queued it.
	 */
	private PayResult payInfo;
	private PayHandler handler;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		payItem = (PayItem) getIntent().getSerializableExtra("PayItem");
		handler = new PayHandler(this);
		progressDialog = ApiRequest.showProgress(this, null, getString(R.string.payment_processing_message), false);
		new Thread(() -> {
			try {
				payInfo = new PayResult(ApiRequest.get(this, "/weshop/order/WsOrderPay", "&TIDs=" + payItem.orderIds + "&PayType=1"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Runs even after an exception, so pay always ends in either the notice or the
			// payment.
			runOnUiThread(this::pay);
		}).start();
	}

	private void pay() {
		if (payInfo == null || !payInfo.status.success) {
			hideProgress();
			// A null payInfo means the request threw and shows the network error text; otherwise
			// the server's message is shown. setCancelable(false) stops the back key from
			// dismissing the dialog.
			new AlertDialog.Builder(this).setTitle(R.string.dialog_notice_title).setMessage(payInfo == null ? getString(R.string.network_error) : payInfo.status.message)
					.setPositiveButton(R.string.dialog_ok_button, new PayResultDismissListener(this)).setCancelable(false).show();
			return;
		}
		new PayBalanceHelper().pay(payInfo.orderInfo, handler, 1, this);
	}

	public void hideProgress() {
		// Setting the field to null after dismissing makes later calls do nothing.
		if (progressDialog != null)
			progressDialog.dismiss();
		progressDialog = null;
	}

	public static PayResult getPayInfo(PaylistActivity activity) {
		return activity.payInfo;
	}
}
