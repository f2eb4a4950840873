/*
 * A Handler that keeps no reference to the gallery it is given and leaves every message to the
 * default handling.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client2669515.view.CListGalleryView;

public final class GalleryHandler extends Handler
{

	public GalleryHandler(CListGalleryView galleryView)
	{
		super();
	}

	public final void handleMessage(Message message)
	{
		super.handleMessage(message);
	}
}
