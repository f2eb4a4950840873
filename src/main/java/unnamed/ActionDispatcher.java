package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.MediaPlayerActivity;
import cn.zhui.client2669515.PhoneGap;
import cn.zhui.client2669515.R;

/**
 * Opens an action: its ActionID picks the task that loads its screen. Also shows the server's
 * messages.
 */
public final class ActionDispatcher {
	private ActionDispatcher() {
	}

	/** Opens the action as a new screen. */
	public static void dispatch(Context context, ActionItem item, InnerItem innerItem) {
		switch (item.actionId) {
		// core

		// components

		// lists

		// map

		// content
		case 701: // a web page: the action's URL in the embedded web view
			context.startActivity(new Intent(context, BaseActivity.class).putExtra("ActionItem", item).putExtra("WebUrl", item.url));
			break;
		case 703: // a web app: the action's URL in the web-app shell
			context.startActivity(new Intent(context, PhoneGap.class).putExtra("url", item.url));
			break;
		case 704: // media: the action's URL in the player
			context.startActivity(new Intent(context, MediaPlayerActivity.class).putExtra("url", item.url));
			break;

		// pages

		// account

		// shopitem

		// order

		// address

		default:
			break;
		}
	}

	/** Shows the server's message in an alert. */
	public static void showMessage(Activity activity, String message, ResponseStatus status) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.dialog_alert_icon).setTitle(R.string.prompt_dialog_error_title).setMessage(message).setPositiveButton(R.string.warn_ok, null).show();
	}

	/** Shows an error in an alert. */
	public static void showError(Activity activity, String message, ResponseStatus status) {
		showMessage(activity, message, status);
	}
}
