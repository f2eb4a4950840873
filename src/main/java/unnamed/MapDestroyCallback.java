/*
 * On destroy, stops the map's location client when one exists, then destroys the shared map view
 * returned by the static getter.
 */
package unnamed;

import cn.zhui.client2669515.view.CListMapView;

public final class MapDestroyCallback
	implements DestroyCallback
{

	public MapDestroyCallback(CListMapView view)
	{
		super();
		map = view;
	}

	@Override
	public final void onDestroy()
	{
		if (CListMapView.getLocationClient(map) != null)
		{
			CListMapView.getLocationClient(map).stop();
		}
		CListMapView.getMapView().destroy();
	}

	private CListMapView map;
}
