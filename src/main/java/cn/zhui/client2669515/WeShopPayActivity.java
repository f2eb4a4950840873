/*
 * Sets up a payment screen from its launching intent and lets separate listener and handler
 * classes read and write its state through static accessors. onCreate reads the order ids, task
 * id, toUid and result code, fills payTypes with two entries, and passes the activity itself to
 * the list adapter, the confirm listener and the PayResultHandler. The PayResult slot and the
 * progress dialog are set from outside through setPayResult and setProgressDialog. hideProgress
 * dismisses and forgets whichever dialog was stored last.
 */
package cn.zhui.client2669515;

import java.util.ArrayList;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import unnamed.PayConfirmClickListener;
import unnamed.PayResult;
import unnamed.PayResultHandler;
import unnamed.PayTypeAdapter;
import unnamed.PayTypeItem;

/**
 * Pays orders: the intent names them ("TIDs" for the orders of one submit, else "TID"), the
 * user picks a pay type, and the payment flow's result comes to the PayResultHandler.
 */
public class WeShopPayActivity extends Activity {
	/**
	 * Public and raw-typed; onCreate fills it with exactly two PayTypeItem entries, codes 1 and 2,
	 * in that order.
	 */
	public ArrayList payTypes = new ArrayList();
	private String orderIds;
	private long taskId;
	private long toUid;
	private int resultCode;
	private PayResult payResult;
	private PayResultHandler payHandler;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_activity);
		Intent intent = getIntent();
		// When the TIDs extra is absent, orderIds becomes the empty string instead of being left
		// null.
		orderIds = intent.hasExtra("TIDs") ? intent.getStringExtra("TIDs") : "";
		// Missing TID and toUID extras both fall back to 0, while a missing ResultCode falls back
		// to 1.
		taskId = intent.getLongExtra("TID", 0);
		toUid = intent.getLongExtra("toUID", 0);
		resultCode = intent.getIntExtra("ResultCode", 1);
		// Set during onCreate, so getPayHandler returns null only if it is asked before onCreate
		// has run.
		payHandler = new PayResultHandler(this);
		// The third argument is the pay type code: 1 for the balance entry and 2 for the plugin
		// entry. The list keeps the order in which they are added.
		payTypes.add(new PayTypeItem(this, getString(R.string.pay_type_balance), 1));
		payTypes.add(new PayTypeItem(this, getString(R.string.pay_type_plugin), 2));
		((ListView) findViewById(R.id.pay_type_list)).setAdapter(new PayTypeAdapter(this, this));
		findViewById(R.id.pay_later_button).setOnClickListener(new PayConfirmClickListener(this));
	}

	/**
	 * The field is cleared whether or not a dialog was stored, so a second call does nothing. A
	 * later setProgressDialog starts from an empty slot.
	 */
	public void hideProgress() {
		if (progressDialog != null)
			progressDialog.dismiss();
		progressDialog = null;
	}

	/**
	 * These static accessors take the activity as an argument and do no checks, so passing a null
	 * activity throws NullPointerException.
	 */
	public static String getOrderIds(WeShopPayActivity activity) {
		return activity.orderIds;
	}

	public static long getTaskId(WeShopPayActivity activity) {
		return activity.taskId;
	}

	public static long getToUid(WeShopPayActivity activity) {
		return activity.toUid;
	}

	public static int getResultCode(WeShopPayActivity activity) {
		return activity.resultCode;
	}

	public static PayResultHandler getPayHandler(WeShopPayActivity activity) {
		return activity.payHandler;
	}

	/**
	 * Stays null until setPayResult stores a result; no method of this class assigns it on its
	 * own.
	 */
	public static PayResult getPayResult(WeShopPayActivity activity) {
		return activity.payResult;
	}

	public static void setPayResult(WeShopPayActivity activity, PayResult result) {
		activity.payResult = result;
	}

	public static void setProgressDialog(WeShopPayActivity activity, ProgressDialog dialog) {
		activity.progressDialog = dialog;
	}
}
