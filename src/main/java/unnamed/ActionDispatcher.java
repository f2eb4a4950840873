/*
 * Maps an ActionItem's actionId to how it opens. Server-backed screens go through a task object's
 * execute(), which gets the launch mode, container and layout params. Web, media and plain screens
 * start an activity directly, with the item or its URL in the extras. A few ids start activities
 * for a result under request code 60234. dispatch and dispatchWithMode both lead into open, and
 * ids not listed do nothing. The show methods wrap a status in a StatusResult and run a dialog
 * runnable on the caller's thread; the 200026 case calls showMessage inside runOnUiThread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.HtmlModeActivity;
import cn.zhui.client2669515.MediaPlayerActivity;
import cn.zhui.client2669515.PaylistActivity;
import cn.zhui.client2669515.PhoneGap;
import cn.zhui.client2669515.WeShopArgueActivity;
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
		// Mode 0 with no container always opens a new screen. The empty param adds nothing to the
		// action's own parameter.
		open(context, item, "", 0, innerItem, null, null);
	}

	/**
	 * Opens the action with the parameter appended to its own: inline in the container when one is
	 * given, else as a new screen.
	 */
	public static void dispatchWithMode(Context context, ActionItem item, String param, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		// A null container picks mode 0, a new screen. Any container picks -1, so the task adds
		// its view inline. The inner item is always null on this path.
		open(context, item, param, container == null ? 0 : -1, null, container, layoutParams);
	}

	/**
	 * Starts the task of the action's ActionID. launchMode 0 starts its screen, 1 starts it for a
	 * result (60234), below 0 adds its view to the container.
	 */
	public static void open(Context context, ActionItem item, String param, int launchMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		// The casts to Activity or BaseActivity in the cases below need context to be one of
		// those, or they throw ClassCastException.
		switch (item.actionId) {
		case 600: // a form page of the server (ActionView)
			new ActionOpenTask(context, item, param, 0, launchMode, innerItem, container, layoutParams).execute();
			break;

		case 261: // a list page (ListOpenTask)
			new ListOpenTask(context, item, param, launchMode, innerItem, container, layoutParams).execute();
			break;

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

		case 200: // a content page of the server: its layout picks the view (2 commodity, 3 post, 301 person, else the content page)
			new PageLoadTask(context, item, param, launchMode, innerItem, container, layoutParams).execute();
			break;
		case 300: // a module page of the server (of the action's moduleType)
			new LoadActionTask(context, item, param, launchMode, innerItem, container, layoutParams).execute();
			break;

		case 200001: // an item's page (sourceId: the item)
			new ItemDetailTask(context, item, launchMode, innerItem, container, layoutParams).execute();
			break;
		case 230: // buy now on an item's page (actionParam: "?ItemID=5&SkuID=7&BuyCount=2"): the order submit screen
		case 200021:
			new OrderSubmitTask(context, item, launchMode, innerItem, container, layoutParams).execute();
			break;
		case 232: // the friends' feed (actionParam: "FilterType=3")
			new FilterLoadTask(context, item, launchMode, innerItem, container, layoutParams).execute();
			break;
		case 200009: // the user's page (param: "&hpUid=12"), as a screen or inside the container
			// Only this case joins param to actionParam itself. For example, actionParam "X=1"
			// with param "&hpUid=12" is passed as "X=1&hpUid=12"; the other tasks receive param
			// separately.
			new ActionLaunchTask(context, item, item.actionParam + param, launchMode, innerItem, container, layoutParams).execute();
			break;
		case 262: // the user's messages
			new UserInfoLoadTask(context, item, launchMode, innerItem, container, layoutParams).execute();
			break;
		case 223: // a shop's page (sourceId: the shop)
		case 221: // an item's comments (actionParam: "ItemID=5")
		case 222: // a shop's comments, with approvals (actionParam: "ShopID=7")
			context.startActivity(new Intent(context, BaseActivity.class).putExtra("ActionItem", item).putExtra("InnerItem", innerItem));
			break;

		case 200003:
		case 200024:
		case 200030: // the evaluation form (actionParam: what is evaluated, "ItemID=5")
			((Activity) context).startActivityForResult(new Intent(context, BaseActivity.class).putExtra("ActionItem", item), 60234);
			break;
		case 250:
			new ShopCartTask(context, item, launchMode, innerItem, container, layoutParams).execute();
			break;
		case 200022:
			new LogisticInfoTask(context, item, launchMode, innerItem, container, layoutParams).execute();
			break;
		case 200023:
			new PayTask(context, item).execute();
			break;
		case 200025:
			((Activity) context).startActivityForResult(new Intent(context, WeShopArgueActivity.class).putExtra("WeShopOrder", new WeShopOrder(item.actionParam)), 60234);
			break;
		case 200026:
			// An order's request (e.g. confirming receipt): its message shows, and the screen hears 60235 as from a closed order screen.
			new Thread(() -> {
				try {
					// Runs on its own thread because getUrl does network I/O. The status is then
					// handled on the UI thread.
					ResponseStatus status = ApiRequest.getUrl(context, item.url).getStatus();
					((Activity) context).runOnUiThread(() -> {
						showMessage((Activity) context, status.message, status);
						// Only a successful request notifies the callback, with request 60234,
						// result 60235 and no data. A failed one only shows its message.
						if (status.success && ((BaseActivity) context).activityResultCallback != null)
							((BaseActivity) context).activityResultCallback.onActivityResult(60234, 60235, null);
					});
				} catch (Exception e) {
					// A request that throws is only printed, and no message is shown.
					e.printStackTrace();
				}
			}).start();
			break;
		case 200027:
			((Activity) context).startActivityForResult(new Intent(context, PaylistActivity.class).putExtra("PayItem", new PayItem(item.actionParam, 60235)), 60234);
			break;

		case 210: // the user's saved receivers
			new ReceiverAddressLoadTask(context, item, launchMode, innerItem, container, layoutParams).execute();
			break;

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
		// With a null status, the message argument is written into the StatusResult's own status.
		// Otherwise the argument is unused and the status's own message shows.
		if (status == null)
			shown.status.message = message;
		new ResultDialogRunnable(new ResultCallback(activity), shown).run();
	}

	/** Shows the result of a form's submit; its button then acts on the screen's uiControl. */
	public static void showResult(Activity activity, ResponseStatus status) {
		// status is dereferenced for its message, so a null status throws NullPointerException
		// here.
		new ShowResultRunnable(status, activity, status.message).run();
	}

	/** Shows an error in an alert. */
	public static void showError(Activity activity, String message, ResponseStatus status) {
		// Takes the same path as showMessage, so errors and messages look alike.
		showMessage(activity, message, status);
	}
}
