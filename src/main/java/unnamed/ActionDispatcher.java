package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.HtmlModeActivity;
import cn.zhui.client2669515.MediaPlayerActivity;
import cn.zhui.client2669515.PhoneGap;
import cn.zhui.client2669515.component.LayoutRelative;

/**
 * Opens an action: its ActionID picks the task that loads its screen. Also shows the server's
 * messages.
 */
public final class ActionDispatcher {
	private ActionDispatcher() {
	}

	/** Opens the action as a new screen. */
	public static void dispatch(Context context, ActionItem item, InnerItem innerItem) {
		open(context, item, "", 0, innerItem, null, null);
	}

	/** The same as dispatch. */
	public static void doAction(Context context, ActionItem item, InnerItem innerItem) {
		dispatch(context, item, innerItem);
	}

	/** The same as dispatch. */
	public static void performAction(Context context, ActionItem item, InnerItem innerItem) {
		dispatch(context, item, innerItem);
	}

	/**
	 * Opens the action with the parameter appended to its own: inline in the container when one is
	 * given, else as a new screen.
	 */
	public static void dispatchWithMode(Context context, ActionItem item, String param, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		open(context, item, param, container == null ? 0 : -1, null, container, layoutParams);
	}

	/**
	 * Starts the task of the action's ActionID. launchMode 0 starts its screen, 1 starts it for a
	 * result (60234), below 0 adds its view to the container.
	 */
	public static void open(Context context, ActionItem item, String param, int launchMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		switch (item.actionId) {
		// core
		case 600: // a form page of the server (ActionView)
			new ActionOpenTask(context, item, param, 0, launchMode, innerItem, container, layoutParams).execute();
			break;

		// components

		// lists

		// map

		// content
		case 701: // a web page: the action's URL in the embedded web view
			context.startActivity(new Intent(context, BaseActivity.class).putExtra("ActionItem", item).putExtra("WebUrl", item.url));
			break;
		case 702: // an HTML app: the action's URL in the HTML app screen
			context.startActivity(new Intent(context, HtmlModeActivity.class).putExtra("url", item.url));
			break;
		case 703: // a web app: the action's URL in the web-app shell
			context.startActivity(new Intent(context, PhoneGap.class).putExtra("url", item.url));
			break;
		case 704: // media: the action's URL in the player
			context.startActivity(new Intent(context, MediaPlayerActivity.class).putExtra("url", item.url));
			break;

		// pages
		case 200: // a content page of the server: its layout picks the view (2 commodity, 3 post, 301 person, else the content page)
			new PageLoadTask(context, item, param, launchMode, innerItem, container, layoutParams).execute();
			break;
		case 300: // a module page of the server (of the action's moduleType)
			new LoadActionTask(context, item, param, launchMode, innerItem, container, layoutParams).execute();
			break;

		// account

		// shopitem

		// order

		// address

		default:
			break;
		}
	}

	/**
	 * Shows the server's message: in an alert, or, when the status offers actions, in the dialog
	 * screen that offers the first of them.
	 */
	public static void showMessage(Activity activity, String message, ResponseStatus status) {
		StatusResult shown = new StatusResult(status);
		if (status == null)
			shown.status.message = message;
		new ResultDialogRunnable(new ResultCallback(activity), shown).run();
	}

	/** Shows the result of a form's submit; its button then acts on the screen's uiControl. */
	public static void showResult(Activity activity, ResponseStatus status) {
		new ShowResultRunnable(status, activity, status.message).run();
	}

	/** Shows an error in an alert. */
	public static void showError(Activity activity, String message, ResponseStatus status) {
		showMessage(activity, message, status);
	}
}
