/*
 * Shows a RegFormView built with this activity; setHeaderTitle only sets the window title and
 * ignores its listener.
 */
package cn.zhui.client2669515;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import unnamed.RegFormView;

/** Registers a new account; finishes with RESULT_OK once registered and signed in. */
public class RegActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new RegFormView(this, this));
	}

	public void setHeaderTitle(String title, View.OnClickListener rightListener) {
		setTitle(title);
	}
}
