/*
 * A cancelable progress dialog with the loading message; create is the only way to make one, since
 * the constructor is private.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import cn.zhui.client2669515.R;

/** The "loading" dialog shown while a screen's request runs. */
public class LoadingDialog extends ProgressDialog {
	private LoadingDialog(Context context) {
		super(context);
		setMessage(context.getString(R.string.loading_message));
		setCancelable(true);
	}

	public static LoadingDialog create(Context context) {
		return new LoadingDialog(context);
	}
}
