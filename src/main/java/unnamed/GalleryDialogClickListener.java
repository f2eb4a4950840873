package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2669515.view.CListGalleryView;

/**
 * Maps status-dialog choices. The first positions dispatch the matching status action; the next
 * one retries loading unless the status forbids it; any later position does nothing.
 */
public final class GalleryDialogClickListener
	implements android.content.DialogInterface.OnClickListener
{

	public GalleryDialogClickListener(CListGalleryView galleryView, ResponseStatus responsestatus, Context context1, CharSequence acharsequence[])
	{
		super();
		gallery = galleryView;
		result = responsestatus;
		context = context1;
		items = acharsequence;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		// For example, with 2 actions, positions 0 and 1 dispatch and position 2 retries.
		if (which < result.actions.size())
		{
			ActionDispatcher.dispatch(context, (ActionItem)result.actions.get(which), null);
			return;
		}
		// The entry right after the actions retries loading
		if (which == result.actions.size() && !result.noRetry)
		{
			(new Thread(CListGalleryView.getLoadTask(gallery))).start();
			return;
		} else
		{
			CharSequence labels[] = items;
			return;
		}
	}

	private CListGalleryView gallery;
	private ResponseStatus result;
	private Context context;
	private CharSequence items[];
}
