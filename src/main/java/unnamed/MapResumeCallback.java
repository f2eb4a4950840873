/*
 * On resume, forwards to the shared map view's onResume; the view passed to the constructor is not
 * kept.
 */
package unnamed;

import cn.zhui.client2669515.view.CListMapView;

public final class MapResumeCallback
	implements Refreshable
{

	public MapResumeCallback(CListMapView view)
	{
		super();
	}

	@Override
	public final void onResume()
	{
		CListMapView.getMapView().onResume();
	}
}
