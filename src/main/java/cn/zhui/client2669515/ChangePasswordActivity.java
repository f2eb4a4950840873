/*
 * Shows a ChangePasswordView built with this activity as the whole screen. getHandler lets that
 * code post work to the main thread through this activity's handler, and setTitleBar sets the
 * window title.
 */
package cn.zhui.client2669515;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import unnamed.ChangePasswordView;

/** Changes the signed-in user's password. */
public class ChangePasswordActivity extends Activity {
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new ChangePasswordView(this, this));
	}

	public static Handler getHandler(ChangePasswordActivity activity) {
		return activity.handler;
	}

	public void setTitleBar(String title, View.OnClickListener rightListener) {
		setTitle(title);
	}
}
