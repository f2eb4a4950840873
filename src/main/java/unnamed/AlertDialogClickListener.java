/*
 * Handles the confirm button of an AlertDialogActivity. When the activity is set to close on
 * confirm, it first sets a result code for dialog types 1, 2 and 6. It then restarts the main
 * activity for types 7 and 8, or finishes the dialog for any other type. When it does not close on
 * confirm, it passes the activity's action, if there is one, to ActionDispatcher with no options.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2669515.component.AlertDialogActivity;
import cn.zhui.client2669515.main;

public final class AlertDialogClickListener implements
		DialogInterface.OnClickListener {

	/**
	 * The dialog whose type, close-on-confirm flag and action decide what each click does.
	 */
	private AlertDialogActivity activity;

	public AlertDialogClickListener(final AlertDialogActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(final DialogInterface arg0, final int arg1) {
		if (AlertDialogActivity.isCloseOnConfirm(activity)) {
			// 传递返回值
			switch (AlertDialogActivity.getDialogType(activity)) {
			// The result code equals the dialog type, so whatever waits for the result can tell
			// which kind of dialog was confirmed.
			case 1:
				activity.setResult(1);
				break;
			case 2:
				activity.setResult(2);
				break;
			case 6:
				activity.setResult(6);
				break;
			default:
				//如果不是以上几种情况，则不需要返回值
				break;
			}
			// This check is separate from the result switch. Types 7 and 8 do not call finish;
			// they start main with CLEAR_TOP and SINGLE_TOP instead.
			switch (AlertDialogActivity.getDialogType(activity)) {
			case 7:
				Intent intent_login = new Intent(activity,
						main.class);
				intent_login.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent_login.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);// 重复打开该类型的activity时onNewIntent()会被调用
				activity.startActivity(intent_login);
				break;
			case 8:
				Intent intent_logout = new Intent(activity,
						main.class);
				intent_logout.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent_logout.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				// Type 8 differs from type 7 only by the RELOAD extra, which is set to true.
				intent_logout.putExtra("RELOAD", true);
				activity.startActivity(intent_logout);
				break;
			default:
				activity.finish();
				break;
			}
		} else {
			// Without close-on-confirm, a null action makes the click do nothing.
			if(AlertDialogActivity.getAction(activity)!=null){
				ActionDispatcher.dispatch(activity,AlertDialogActivity.getAction(activity),null);
			}
		}
	}
}
