/*
 * Turns its launching intent into a single alert that cannot be cancelled. The Status flag picks
 * the icon, ReturnCode supplies the message, and the ActionItem's title labels the positive
 * button. The action and the UIControl value are kept so the click and key listeners, which are
 * built with this activity, can read them back through the static accessors.
 */
package cn.zhui.client2669515.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client2669515.R;
import unnamed.ActionItem;
import unnamed.AlertDialogClickListener;
import unnamed.DismissOnBackListener;

/**
 * Shows a server's message with the action it offers. Its UIControl (the dialog type) says what
 * confirming does: 0 opens the action, the others close it (see AlertDialogClickListener).
 */
public class AlertDialogActivity extends Activity {
	private ActionItem action;
	private int dialogType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// May be null when the extra is absent; the button label below checks for that before
		// reading title.
		action = (ActionItem) intent.getSerializableExtra("ActionItem");
		// A missing UIControl defaults to 0, which isCloseOnConfirm reports as false.
		dialogType = intent.getIntExtra("UIControl", 0);
		// Only a non-null action with a non-empty title supplies the button label; otherwise
		// warn_ok is used. setCancelable(false) stops the back key and outside taps from
		// cancelling the dialog, which leaves key handling to DismissOnBackListener.
		new AlertDialog.Builder(this).setIcon(intent.getBooleanExtra("Status", false) ? R.drawable.global_dialog_icon_info : R.drawable.dialog_alert_icon)
				.setTitle(R.string.dialog_notice_title).setMessage(intent.getStringExtra("ReturnCode"))
				.setPositiveButton(action != null && !action.title.equals("") ? action.title : getString(R.string.warn_ok), new AlertDialogClickListener(this))
				.setOnKeyListener(new DismissOnBackListener(this)).setCancelable(false).show();
	}

	public static ActionItem getAction(AlertDialogActivity activity) {
		return activity.action;
	}

	public static int getDialogType(AlertDialogActivity activity) {
		return activity.dialogType;
	}

	/**
	 * True for every UIControl value except 0, for example 1 or -1.
	 */
	public static boolean isCloseOnConfirm(AlertDialogActivity activity) {
		return activity.dialogType != 0;
	}
}
