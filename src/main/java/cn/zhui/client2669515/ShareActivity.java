/*
 * Reads the action and texts from the intent, creates three share targets numbered 1 to 3, and
 * shows them through a ShareItemAdapter with a ShareItemClickListener on the list. Other classes
 * reach this activity's state through the static accessors. The handler, the intent values and the
 * items are there to read; the loading dialog, the share result and the sharing flag are set and
 * read during a share. showMessage opens a notice on the given context whose button goes to
 * ShareDialogNoopListener.
 */
package cn.zhui.client2669515;

import java.util.ArrayList;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import unnamed.ActionData;
import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.ShareDialogNoopListener;
import unnamed.ShareItem;
import unnamed.ShareItemAdapter;
import unnamed.ShareItemClickListener;

/**
 * Shares the intent's action ("ActionItem", "Title", optional "ImageUrl" and "Description"): the
 * list of targets (chat friends and timeline through WeChat, or the site); a pick sends the share
 * request to the server.
 */
public class ShareActivity extends Activity {
	private Handler handler = new Handler();
	private ActionItem actionItem;
	private String shareTitle;
	private String imageUrl;
	private String description;
	private ArrayList<ShareItem> shareItems = new ArrayList<ShareItem>();
	/**
	 * Null until set through setLoadingDialog.
	 */
	private LoadingDialog loadingDialog;
	/**
	 * Null until set through setShareResult.
	 */
	private ActionData shareResult;
	/**
	 * False until changed through setSharing; nothing else in this class touches it.
	 */
	private boolean sharing;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_activity);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		shareTitle = getIntent().getStringExtra("Title");
		// A missing extra becomes "", so these two fields are not null when the extra is absent;
		// an extra that is present but holds null still gives null.
		imageUrl = getIntent().hasExtra("ImageUrl") ? getIntent().getStringExtra("ImageUrl") : "";
		description = getIntent().hasExtra("Description") ? getIntent().getStringExtra("Description") : "";
		// The numbers 1, 2 and 3 tag the targets in list order: friends, timeline, site.
		shareItems.add(new ShareItem(this, R.drawable.share_friends_icon, getString(R.string.share_friends), 1));
		shareItems.add(new ShareItem(this, R.drawable.share_timeline_icon, getString(R.string.share_timeline), 2));
		shareItems.add(new ShareItem(this, R.drawable.share_site_icon, getString(R.string.share_site), 3));
		ListView list = findViewById(R.id.share_list);
		list.setAdapter(new ShareItemAdapter(this, this, shareItems));
		list.setOnItemClickListener(new ShareItemClickListener(this));
	}

	/**
	 * The dialog is built on the given context, which can differ from the activity; its title and
	 * button text still come from this app's resources.
	 */
	public static void showMessage(ShareActivity activity, Context context, String message) {
		new AlertDialog.Builder(context).setTitle(R.string.dialog_notice_title).setMessage(message).setPositiveButton(R.string.dialog_ok_button, new ShareDialogNoopListener(activity)).show();
	}

	public static Handler getHandler(ShareActivity activity) {
		return activity.handler;
	}

	public static ActionItem getActionItem(ShareActivity activity) {
		return activity.actionItem;
	}

	public static String getShareTitle(ShareActivity activity) {
		return activity.shareTitle;
	}

	public static String getImageUrl(ShareActivity activity) {
		return activity.imageUrl;
	}

	public static String getDescription(ShareActivity activity) {
		return activity.description;
	}

	public static ArrayList<ShareItem> getShareItems(ShareActivity activity) {
		return activity.shareItems;
	}

	public static LoadingDialog getLoadingDialog(ShareActivity activity) {
		return activity.loadingDialog;
	}

	public static void setLoadingDialog(ShareActivity activity, LoadingDialog dialog) {
		activity.loadingDialog = dialog;
	}

	public static ActionData getShareResult(ShareActivity activity) {
		return activity.shareResult;
	}

	public static void setShareResult(ShareActivity activity, ActionData result) {
		activity.shareResult = result;
	}

	public static boolean isSharing(ShareActivity activity) {
		return activity.sharing;
	}

	public static void setSharing(ShareActivity activity, boolean sharing) {
		activity.sharing = sharing;
	}
}
