/*
 * Shows a UserInfoView built with this activity; setHeader only changes the window title and
 * ignores its listener.
 */
package cn.zhui.client2669515;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import unnamed.UserInfoView;

/** The signed-in user's stored details, with log out (or log in / register when signed out). */
public class UserInfoActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new UserInfoView(this, this));
	}

	public void setHeader(String title, View.OnClickListener rightListener) {
		setTitle(title);
	}
}
