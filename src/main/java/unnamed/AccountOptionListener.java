/*
 * Clicking the account row reads "username" from the "login" preferences, which is empty when none
 * is stored, and shows it in a dialog. OK hands over to AccountManageDialogListener; Cancel only
 * closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2669515.R;

/** The account row: shows the signed-in name and offers account management. */
final class AccountOptionListener implements View.OnClickListener {
	final OptionListAdapter owner;

	AccountOptionListener(OptionListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		String name = owner.activity.getSharedPreferences("login", 0).getString("username", "");
		new AlertDialog.Builder(owner.activity).setTitle(R.string.title_manage_account).setMessage(owner.activity.getString(R.string.user_info_username_label) + "：" + name).setPositiveButton(R.string.dialog_ok_button, new AccountManageDialogListener(this)).setNegativeButton(R.string.dialog_cancel_button, null).show();
	}
}
