/*
 * Handles the retry button of the load-error dialog. It shows the gallery's loading dialog again,
 * then runs the gallery's load task on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2669515.view.CListGalleryView;

final class ErrorDialogRetryListener
	implements android.content.DialogInterface.OnClickListener
{

	ErrorDialogRetryListener(GalleryErrorDialogTask errorTask)
	{
		super();
		parent = errorTask;
	}

	public final void onClick(DialogInterface dialogInterface, int i)
	{
		CListGalleryView.getLoadingDialog(parent.parent.gallery).show();
		(new Thread(CListGalleryView.getLoadTask(parent.parent.gallery))).start();
	}

	private GalleryErrorDialogTask parent;
}
