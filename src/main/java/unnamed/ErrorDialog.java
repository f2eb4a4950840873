/*
 * Runs when a list load throws. It shows an alert with the exception's message and two buttons:
 * retry starts the view's loader again, and close finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2669515.view.CListView;

final class ErrorDialog implements Runnable {
	private Exception error;
	final ListLoader owner;

	ErrorDialog(ListLoader l, Exception e) {
		this.owner = l;
		this.error = e;
	}

	@Override
	public void run() {

		// Any failure while building or showing the alert is caught here, so no dialog appears in
		// that case.
		try {
			AlertDialog.Builder alertDialog;
			alertDialog = new AlertDialog.Builder(
					CListView.getActivity(owner.listView));
			alertDialog.setIcon(R.drawable.dialog_alert_icon);
			alertDialog.setTitle(R.string.dialog_notice_title);
			alertDialog.setMessage(error.getMessage());
			alertDialog.setPositiveButton(
					R.string.dialog_retry_button, new RetryClickListener(
							this));
			alertDialog.setNegativeButton(
					R.string.dialog_close_button, new ExitClickListener(
							this));
			alertDialog.show();
		} catch (Exception localException) {
		}
	}
}
