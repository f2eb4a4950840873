/*
 * Fetches one page of the gallery's list on a background thread and stores the result on the
 * gallery. On a successful status it hands over to the gallery's onDataLoaded. On a failed status
 * or an exception it posts a dialog task to the gallery's handler, so the dialog is built on that
 * handler's thread. The loading flag is set at the start and cleared here only in the exception
 * path.
 */
package unnamed;

import cn.zhui.client2669515.view.CListGalleryView;

public final class GalleryFetchTask
	implements Runnable
{

	public GalleryFetchTask(CListGalleryView galleryView)
	{
		super();
		gallery = galleryView;
	}

	public final void run()
	{
		CListGalleryView.setLoading(gallery, true);
		try
		{
			ListData data = ApiRequest.loadList(CListGalleryView.getActivity(gallery), CListGalleryView.getCurrentAction(gallery), "", CListGalleryView.getPage(gallery), 0, CListGalleryView.isForceRefresh(gallery));
			CListGalleryView.setListData(gallery, data);
			CListGalleryView.setFirstLoad(gallery, false);
			// The loading dialog is dismissed before the status is checked, so it closes for both
			// successful and failed statuses.
			CListGalleryView.getLoadingDialog(gallery).dismiss();
			if (CListGalleryView.getListData(gallery).status.success)
			{
				CListGalleryView.onDataLoaded(gallery);
				return;
			}
			ResponseStatus responsestatus = CListGalleryView.getListData(gallery).status;
			String s = CListGalleryView.getListData(gallery).status.message;
			gallery.handler.post(new GalleryPostResultTask(this, responsestatus, s));
		}
		catch (Exception exception)
		{
			CListGalleryView.getLoadingDialog(gallery).dismiss();
			CListGalleryView.setLoading(gallery, false);
			gallery.handler.post(new GalleryErrorDialogTask(this, exception));
		}
	}

	final CListGalleryView gallery;
}
