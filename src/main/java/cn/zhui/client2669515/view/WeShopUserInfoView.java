/*
 * Shows a user's page. setUserInfo first fills the header from the given info, wires the option,
 * message and filter buttons, and requests the home data on a new thread. showHome then replaces
 * the header with the server's user, stores HideAccount, animates the progress bar and fills the
 * last friend post. Listeners and the animation task reach the fields through the static
 * accessors.
 */
package cn.zhui.client2669515.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.R;
import cn.zhui.client2669515.component.RoundImageView;
import unnamed.DismissClickListener2;
import unnamed.ApiRequest;
import unnamed.DisplayUtil;
import unnamed.FeedItem;
import unnamed.FilterType3ClickListener;
import unnamed.FilterType4ClickListener;
import unnamed.FilterType5ClickListener;
import unnamed.FilterType6ClickListener;
import unnamed.FilterType8ClickListener;
import unnamed.OptionListClickListener;
import unnamed.ProgressAnimationTask;
import unnamed.ResponseNode;
import unnamed.UserAvatarLoader;
import unnamed.UserHomeClickListener;
import unnamed.UserInfoResult;
import unnamed.UserInfoTaskClickListener;

/**
 * A user's page (ActionID 200009: user N for "&hpUid=N", else the signed-in user; shown as a screen or
 * inside another): avatar and name, the profile's progress bar, the feed filters, messages, options,
 * and the friend who posted last.
 */
public class WeShopUserInfoView extends LinearLayout {
	private BaseActivity activity;
	/**
	 * This stays empty until a successful reply sets it.
	 */
	private String hideAccount = "";
	private int actionType;
	private View progressBar;

	/**
	 * Only the layout is inflated here. setUserInfo must run before the accessors return anything
	 * useful.
	 */
	public WeShopUserInfoView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.weshop_user_info, this);
	}

	/** Shows the user; plusParams (the action's parameter, e.g. "&hpUid=12") goes with the request of the page's other parts. */
	public void setUserInfo(BaseActivity activity, UserInfoResult info, String plusParams) {
		this.activity = activity;
		// These are placeholders until showHome shows the user named in the reply.
		showUser(info.nickName, info.avatarUrl);
		// This must be set before the request is made, because showHome's animation task widens it
		// through setProgress.
		progressBar = findViewById(R.id.user_info_progress);
		findViewById(R.id.user_info_options).setOnClickListener(new OptionListClickListener(this));
		findViewById(R.id.user_info_messages).setOnClickListener(new UserInfoTaskClickListener(this));
		findViewById(R.id.user_info_filter3).setOnClickListener(new FilterType3ClickListener(this));
		findViewById(R.id.user_info_filter4).setOnClickListener(new FilterType4ClickListener(this));
		findViewById(R.id.user_info_filter5).setOnClickListener(new FilterType5ClickListener(this));
		findViewById(R.id.user_info_filter6).setOnClickListener(new FilterType6ClickListener(this));
		findViewById(R.id.user_info_filter8).setOnClickListener(new FilterType8ClickListener(this));
		new Thread(() -> {
			try {
				// A null parameter sends an empty query suffix.
				ResponseNode reply = ApiRequest.get(activity, "/weshop/user/WsUserHome", plusParams == null ? "" : plusParams);
				activity.handler.post(() -> showHome(reply));
			} catch (Exception e) {
				activity.handler.post(() -> showMessage(e.getMessage()));
			}
		}).start();
	}

	private void showUser(String name, String avatarUrl) {
		((TextView) findViewById(R.id.user_info_name)).setText(name);
		// The avatar is requested and sized at 70dp in pixels.
		int size = DisplayUtil.dipToPx(activity, 70);
		activity.imageLoader.loadImage(activity, ApiRequest.buildImageUrl(activity, avatarUrl, size, size), findViewById(R.id.user_info_avatar), activity.defaultImage, size, size, null, 0);
	}

	/** Shows the user the page is for (hpUid's, else the signed-in one) and the rest of the page. */
	private void showHome(ResponseNode reply) {
		if (!reply.getStatus().success) {
			showMessage(reply.getStatus().message);
			return;
		}
		showUser(reply.getChild("User").optString("name"), reply.getChild("User").optString("avatarUrl"));
		hideAccount = reply.optString("HideAccount");
		// Progress is a percentage of the screen width. Example: 40 at 1080 px gives 40*1080/100 =
		// 432. Multiplying first keeps small percentages from truncating to 0. The value 10 is
		// passed to the task along with it.
		new ProgressAnimationTask(this).execute(new Integer[] { reply.optInt("Progress") * getResources().getDisplayMetrics().widthPixels / 100, 10 });
		// Without LastFeed, the friend row is left as inflated.
		if (reply.optJSONObject("LastFeed") != null) {
			FeedItem last = new FeedItem(reply.optJSONObject("LastFeed"));
			RoundImageView avatar = findViewById(R.id.user_info_friend_avatar);
			((TextView) findViewById(R.id.user_info_friend_text)).setText(last.user.name + ": " + last.detail.body);
			new UserAvatarLoader(this, last, avatar).run();
			avatar.setOnClickListener(new UserHomeClickListener(this, last));
		}
	}

	private void showMessage(String message) {
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.warn_ok, new DismissClickListener2(this)).show();
	}

	public static BaseActivity getActivity(WeShopUserInfoView view) {
		return view.activity;
	}

	/** "1" hides the account row of the options, "0" shows it (as the server says). */
	public static String getHideAccount(WeShopUserInfoView view) {
		return view.hideAccount;
	}

	/** The ActionID the page last opened. */
	public static void setActionType(WeShopUserInfoView view, int type) {
		view.actionType = type;
	}

	/** Widens the progress bar by the pixels. */
	public static void setProgress(WeShopUserInfoView view, int pixels) {
		// The pixels are added to the current width, so successive calls accumulate.
		view.progressBar.getLayoutParams().width += pixels;
		view.progressBar.requestLayout();
	}
}
