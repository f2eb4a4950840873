/*
 * Reads two flags from the intent, creates a loading dialog and sets an OptionListLayout built
 * with this activity as content. initList builds the rows, each an OptionItem with a label and a
 * number, and sets them on listView through an OptionListAdapter. listView is public and not
 * assigned in this class, so it must be set before initList runs.
 */
package cn.zhui.client2669515;

import java.util.ArrayList;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import unnamed.LoadingDialog;
import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListLayout;

/**
 * The options: local settings, account management, update check, account info, log in, register
 * and log out. "HideAccount" leaves out the account management row (and shifts the icons after it).
 */
public class OptionListActivity extends Activity {
	public ListView listView;
	/**
	 * From the "HideAccount" extra, false when absent.
	 */
	public boolean hideAccount;
	/**
	 * From the "isFromUserInfo" extra, false when absent; this class only stores it.
	 */
	public boolean fromUserInfo;
	public Handler handler = new Handler();
	private LoadingDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hideAccount = getIntent().getBooleanExtra("HideAccount", false);
		fromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
		progressDialog = LoadingDialog.create(this);
		setContentView(new OptionListLayout(this, this));
	}

	/** Fills the list with the option rows. */
	public static void initList(OptionListActivity activity) {
		ArrayList items = new ArrayList();
		// In display order the numbers run 2, 1, 3, 7, 5, 6, 4, so a row's number does not follow
		// its position. With hideAccount set, the row numbered 1 is dropped and the others keep
		// their numbers.
		items.add(new OptionItem(activity, activity.getString(R.string.menu_item_settings), 2));
		if (!activity.hideAccount)
			items.add(new OptionItem(activity, activity.getString(R.string.title_manage_account), 1));
		items.add(new OptionItem(activity, activity.getString(R.string.option_check_update), 3));
		items.add(new OptionItem(activity, activity.getString(R.string.title_account_info), 7));
		items.add(new OptionItem(activity, activity.getString(R.string.title_login), 5));
		items.add(new OptionItem(activity, activity.getString(R.string.title_register), 6));
		items.add(new OptionItem(activity, activity.getString(R.string.option_logout), 4));
		activity.listView.setAdapter(new OptionListAdapter(activity, activity, items));
	}

	public static LoadingDialog getProgressDialog(OptionListActivity activity) {
		return activity.progressDialog;
	}
}
