/*
 * Confirms leaving the app from the exit dialog raised by DragTouchListener.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client2669515.HtmlModeActivity;
import cn.zhui.client2669515.MyApplication;

final class ExitConfirmListener implements
        DialogInterface.OnClickListener {
	private DragTouchListener touchListener;
	
	ExitConfirmListener(DragTouchListener touchListener){
		this.touchListener = touchListener;
	}
	
	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		HtmlModeActivity activity = this.touchListener.owner.activity;
		// RESULT_OK is set and the application cleaned up before System.exit(0) ends the process,
		// since nothing after the exit runs.
		activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.cleanup();
		System.exit(0);
	}
	
}
