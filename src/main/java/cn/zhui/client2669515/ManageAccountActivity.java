/*
 * Shows a ManageAccountView built with this activity, which can set the window title through
 * setTitleBar.
 */
package cn.zhui.client2669515;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import unnamed.ManageAccountView;

/** The account menu: change name, change password, switch account, account info. */
public class ManageAccountActivity extends Activity {
	/**
	 * Not assigned in this class.
	 */
	public ListView menuList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new ManageAccountView(this, this));
	}

	/**
	 * Ignores rightListener; only the window title is set.
	 */
	public void setTitleBar(String title, View.OnClickListener rightListener) {
		setTitle(title);
	}
}
