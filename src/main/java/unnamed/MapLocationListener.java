/*
 * Receives location fixes and copies latitude, longitude, radius and direction into the map's
 * location data. It then gives that data to the location overlay, refreshes the map view and
 * animates the map to the new point. Null fixes are ignored, and POI callbacks do nothing.
 */
package unnamed;

import cn.zhui.client2669515.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapLocationListener
	implements BDLocationListener
{

	public MapLocationListener(CListMapView view)
	{
		super();
		map = view;
	}

	@Override
	public final void onReceiveLocation(BDLocation location)
	{
		if (location != null)
		{
			CListMapView.getLocationData(map).latitude = location.getLatitude();
			CListMapView.getLocationData(map).longitude = location.getLongitude();
			CListMapView.getLocationData(map).accuracy = location.getRadius();
			CListMapView.getLocationData(map).direction = location.getDerect();
			// The overlay receives the data only after all four fields are set, and the map is
			// refreshed before the animation starts.
			CListMapView.getLocationOverlay(map).setData(CListMapView.getLocationData(map));
			// Example for the conversion below: latitude 39.9 becomes 39900000, and the int cast
			// drops any remaining fraction.
			CListMapView.getMapView().refresh();
			// GeoPoint takes coordinates in micro-degrees
			CListMapView.getMapController(map).animateTo(new GeoPoint((int)(CListMapView.getLocationData(map).latitude * 1000000D), (int)(CListMapView.getLocationData(map).longitude * 1000000D)), CListMapView.getHandler(map).obtainMessage(1));
		}
	}

	@Override
	public final void onReceivePoi(BDLocation location)
	{
	}

	private CListMapView map;
}
