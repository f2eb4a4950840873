/*
 * Shows a confirmation dialog whose message is the second action's label followed by a question
 * mark. OK goes to ConfirmCommentClickListener, built with this listener; Cancel goes to
 * DismissDialogClickListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

/** Asks before an order's second action (e.g. confirming receipt) is opened. */
final class OrderSecondActionClickListener implements View.OnClickListener {
	final OrderListAdapter adapter;
	final OrderGroup group;

	OrderSecondActionClickListener(OrderListAdapter adapter, OrderGroup group) {
		this.adapter = adapter;
		this.group = group;
	}

	@Override
	public final void onClick(View view) {
		// Needs at least two actions. For example, the label "Confirm receipt" shows "Confirm
		// receipt?".
		new AlertDialog.Builder(adapter.activity).setTitle(R.string.dialog_notice_title).setMessage(((ActionItem) group.actions.get(1)).label + "?")
				.setPositiveButton(R.string.dialog_ok_button, new ConfirmCommentClickListener(this))
				.setNegativeButton(R.string.dialog_cancel_button, new DismissDialogClickListener(adapter.orderView)).show();
	}
}
