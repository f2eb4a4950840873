/*
 * Builds an alert with the notice title and the log-out message. OK hands this listener to
 * LogoutDialogListener, which runs the log-out. Cancel passes no listener, so the dialog just
 * closes.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2669515.R;

/** The log-out row: asks to confirm, then logs out on the server. */
final class LogoutOptionListener implements View.OnClickListener {
	final OptionListAdapter owner;

	LogoutOptionListener(OptionListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		new AlertDialog.Builder(owner.activity).setIcon(R.drawable.dialog_alert_icon).setTitle(R.string.dialog_notice_title).setMessage(R.string.logout_confirm_message).setPositiveButton(R.string.dialog_ok_button, new LogoutDialogListener(this)).setNegativeButton(R.string.dialog_cancel_button, null).show();
	}
}
