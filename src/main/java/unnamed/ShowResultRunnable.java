package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import cn.zhui.client2669515.R;
import cn.zhui.client2669515.component.AlertDialogActivity;

import java.io.Serializable;

/**
 * Presents a vote result. Without action items it shows a plain alert with the message. Otherwise
 * it hands the first action item to AlertDialogActivity.
 */
final class ShowResultRunnable implements Runnable {
	private ResponseStatus result;
	private Activity activity;
	private String message;

	ShowResultRunnable(ResponseStatus status, Activity activity,String message) {
		this.result = status;
		this.activity = activity;
		this.message = message;
	}
	
	public final void run () {
		// A null result, a null action list and an empty one all take the plain alert path.
		if ((this.result == null) || (result.actions == null) || (result.actions.size() <= 0)) {
			new AlertDialog.Builder(activity)
			.setIcon(R.drawable.icon_alert)
			.setTitle(R.string.vote_result)
			.setMessage(message)
			.setNegativeButton(R.string.vote_ok, new ResultDialogClickListener(new ResultDialogRunnable(new ResultCallback(activity), new StatusResult(result))))
			.show();
		} else {
			Intent intent = new Intent(activity, AlertDialogActivity.class);
			intent.putExtra("ReturnCode", result.message);
			intent.putExtra("Status", result.success);
			intent.putExtra("UIControl", ((ActionItem)result.actions.get(0)).uiControl);
			intent.putExtra("ActionItem", (Serializable)result.actions.get(0));
			// The request code 60234 comes back to this activity's onActivityResult.
			activity.startActivityForResult(intent, 60234);
		}
	}
}
