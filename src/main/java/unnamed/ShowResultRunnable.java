/*
 * Shows the outcome of a request on the given activity as a Runnable. With no actions, it builds
 * an alert holding the message and an OK button whose click runs a callback chain over the
 * activity and the status. With actions, it hands the status and its first action to
 * AlertDialogActivity instead.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import cn.zhui.client2669515.R;
import cn.zhui.client2669515.component.AlertDialogActivity;

import java.io.Serializable;

final class ShowResultRunnable implements Runnable {
	private ResponseStatus status;
	private Activity activity;
	private String message;

	ShowResultRunnable(ResponseStatus status, Activity activity,String message) {
		this.status = status;
		this.activity = activity;
		this.message = message;
	}
	
	public final void run () {
		// A null status, a null action list and an empty one all take the plain alert path.
		if ((this.status == null) || (status.actions == null) || (status.actions.size() <= 0)) {
			new AlertDialog.Builder(activity)
			.setIcon(R.drawable.icon_alert)
			.setTitle(R.string.vote_result)
			.setMessage(message)
			.setNegativeButton(R.string.vote_ok, new ResultDialogClickListener(new ResultDialogRunnable(new ResultCallback(activity), new StatusResult(status))))
			.show();
		} else {
			Intent intent = new Intent(activity, AlertDialogActivity.class);
			intent.putExtra("ReturnCode", status.message);
			intent.putExtra("Status", status.success);
			intent.putExtra("UIControl", ((ActionItem)status.actions.get(0)).uiControl);
			// The first action is cast to Serializable to travel in the intent, so its class must
			// implement that interface.
			intent.putExtra("ActionItem", (Serializable)status.actions.get(0));
			// The answer comes back to the activity's onActivityResult under this request code.
			activity.startActivityForResult(intent, 60234);
		}
	}
}
