/*
 * On resume, passes the gallery's current list data to its activity again, the same call the load
 * task makes after binding a page.
 */
package unnamed;

import cn.zhui.client2669515.view.CListGalleryView;

public final class GalleryResumeCallback
	implements Refreshable
{

	public GalleryResumeCallback(CListGalleryView galleryView)
	{
		super();
		gallery = galleryView;
	}

	@Override
	public final void onResume()
	{
		CListGalleryView.getActivity(gallery).applyListData(CListGalleryView.getListData(gallery));
	}

	private CListGalleryView gallery;
}
