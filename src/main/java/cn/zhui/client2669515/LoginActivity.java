/*
 * Shows a LoginView built with this activity. The activity supplies a main-thread handler through
 * getHandler and a title setter for the view.
 */
package cn.zhui.client2669515;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import unnamed.LoginView;

/** Signs in with a name and a password; finishes with RESULT_OK once signed in. */
public class LoginActivity extends Activity {
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new LoginView(this, this));
	}

	public static Handler getHandler(LoginActivity activity) {
		return activity.handler;
	}

	/**
	 * rightListener is ignored; only the window title changes.
	 */
	public void setTitleBar(String title, View.OnClickListener rightListener) {
		setTitle(title);
	}
}
