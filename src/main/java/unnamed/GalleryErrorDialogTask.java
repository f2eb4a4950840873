/*
 * Shows an alert with the failed fetch's exception message on the thread that runs this task. Its
 * retry and close buttons use listeners that reach the gallery back through this task's parent.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2669515.view.CListGalleryView;

final class GalleryErrorDialogTask
	implements Runnable
{

	GalleryErrorDialogTask(GalleryFetchTask galleryfetchtask, Exception exception1)
	{
		super();
		parent = galleryfetchtask;
		exception = exception1;
	}

	public final void run()
	{
		// Any exception thrown while building or showing the dialog is caught and ignored, so in
		// that case no dialog appears.
		try
		{
			(new AlertDialog.Builder(CListGalleryView.getActivity(parent.gallery))).setIcon(R.drawable.dialog_alert_icon).setTitle(R.string.dialog_notice_title).setMessage(exception.getMessage()).setPositiveButton(R.string.dialog_retry_button, new ErrorDialogRetryListener(this)).setNegativeButton(R.string.dialog_close_button, new ErrorDialogCancelListener(this)).show();
			return;
		}
		catch (Exception exception1) { }
	}

	/**
	 * Package-visible so the retry and close listeners can reach the gallery through it.
	 */
	final GalleryFetchTask parent;
	private Exception exception;
}
