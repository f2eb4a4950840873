package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2669515.view.CListGalleryView;

/**
 * Shows the load error with two choices: retry restarts loading and cancel finishes the activity.
 * Any failure while showing the dialog is ignored.
 */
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
		try
		{
			(new AlertDialog.Builder(CListGalleryView.getActivity(parent.gallery))).setIcon(0x7f02009e).setTitle(0x7f070028).setMessage(exception.getMessage()).setPositiveButton(0x7f070027, new ErrorDialogRetryListener(this)).setNegativeButton(0x7f070029, new ErrorDialogCancelListener(this)).show();
			return;
		}
		catch (Exception exception1) { }
	}

	final GalleryFetchTask parent;
	private Exception exception;
}
