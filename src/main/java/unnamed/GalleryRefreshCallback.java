/*
 * Adapts the grid reload callback to the gallery by forwarding each reload request to the
 * gallery's static reload helper.
 */
package unnamed;

import cn.zhui.client2669515.view.CListGalleryView;

public final class GalleryRefreshCallback
	implements GridReloadListener
{

	public GalleryRefreshCallback(CListGalleryView galleryView)
	{
		super();
		gallery = galleryView;
	}

	@Override
	public final void onReload()
	{
		CListGalleryView.reload(gallery);
	}

	private CListGalleryView gallery;
}
