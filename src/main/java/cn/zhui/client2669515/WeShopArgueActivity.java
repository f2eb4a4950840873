/*
 * Reads the order from the intent, finds the reason input and prepares a progress dialog with the
 * loading text. The submit and back buttons get listeners built with this activity. The static
 * getters give other classes the order, the input and the dialog.
 */
package cn.zhui.client2669515;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;

import unnamed.BackClickListener;
import unnamed.SubmitArgueClickListener;
import unnamed.WeShopOrder;

/** Disputes an order ("WeShopOrder"): the reason is sent, and the screen closes with 60235. */
public class WeShopArgueActivity extends Activity {
	private WeShopOrder order;
	private EditText messageInput;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.argue_activity);
		// The cast throws if "WeShopOrder" holds another type; a missing extra leaves order null.
		order = (WeShopOrder) getIntent().getSerializableExtra("WeShopOrder");
		messageInput = findViewById(R.id.argue_message_input);
		// Only created and given its message here; no code in this class shows it.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.loading_message));
		findViewById(R.id.argue_submit_button).setOnClickListener(new SubmitArgueClickListener(this));
		findViewById(R.id.argue_back_button).setOnClickListener(new BackClickListener(this));
	}

	public static WeShopOrder getOrder(WeShopArgueActivity activity) {
		return activity.order;
	}

	public static EditText getMessageInput(WeShopArgueActivity activity) {
		return activity.messageInput;
	}

	public static ProgressDialog getProgressDialog(WeShopArgueActivity activity) {
		return activity.progressDialog;
	}
}
