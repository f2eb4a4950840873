package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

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

		// pages

		// account

		// shopitem

		// order
		case 200023:
			new PayTask(context, item).execute();
			break;
		case 200025:
			((Activity) context).startActivityForResult(new android.content.Intent(context, cn.zhui.client2669515.WeShopArgueActivity.class).putExtra("WeShopOrder", new WeShopOrder(item.actionParam)), 60234);
			break;
		case 200026:
			// An order's request (e.g. confirming receipt): its message shows, and the screen hears 60235 as from a closed order screen.
			new Thread(() -> {
				try {
					ResponseStatus status = HttpClient.request(context, ApiUrls.getBaseUrl(context, item.url) + ApiUrls.getCommonParams(context), 0, true, false).getStatus();
					((Activity) context).runOnUiThread(() -> {
						showMessage((Activity) context, status.message, status);
						if (status.success && ((cn.zhui.client2669515.BaseActivity) context).activityResultCallback != null)
							((cn.zhui.client2669515.BaseActivity) context).activityResultCallback.onActivityResult(60234, 60235, null);
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}).start();
			break;
		case 200027:
			((Activity) context).startActivityForResult(new android.content.Intent(context, cn.zhui.client2669515.PaylistActivity.class).putExtra("PayItem", new PayItem(item.actionParam, 60235)), 60234);
			break;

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
