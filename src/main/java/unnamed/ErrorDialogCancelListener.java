/*
 * Closes the gallery's hosting activity when the close button of the load-error dialog is pressed.
 * It reaches the gallery through the error task's fetch task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2669515.view.CListGalleryView;

final class ErrorDialogCancelListener
	implements android.content.DialogInterface.OnClickListener
{

	ErrorDialogCancelListener(GalleryErrorDialogTask errorTask)
	{
		super();
		parent = errorTask;
	}

	public final void onClick(DialogInterface dialogInterface, int i)
	{
		CListGalleryView.getActivity(parent.parent.gallery).finish();
	}

	private GalleryErrorDialogTask parent;
}
