/*
 * Sets up the map for a loaded list. It centres the map on the first entry that has coordinates
 * and adds an item overlay built from the list's entries with a shared marker drawable. It then
 * attaches a popup view that starts hidden.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import cn.zhui.client2669515.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapInitRunnable
	implements Runnable
{
	private CListMapView mapView;

	public MapInitRunnable(CListMapView mapView)
	{
		this.mapView = mapView;
	}

	@Override
	public final void run()
	{
		// The map centres on the first entry that has a place; GeoPoint takes latitude and
		// longitude in microdegrees
		int first = 0;
		// Entries with an empty latitude or longitude are skipped; the loop needs at least one
		// entry that has both.
		while (((ListEntry)CListMapView.getListResult(this.mapView).entries.get(first)).detail.mapItem.latitude.equals("")
				|| ((ListEntry)CListMapView.getListResult(this.mapView).entries.get(first)).detail.mapItem.longitude.equals(""))
			first++;
		// Degrees are multiplied by a million and truncated toward zero; for example, a latitude
		// of "31.5" gives 31500000.
		GeoPoint point = new GeoPoint((int)(1000000.0D * Double.parseDouble(((ListEntry)CListMapView.getListResult(this.mapView).entries.get(first)).detail.mapItem.latitude)), (int)(1000000.0D * Double.parseDouble(((ListEntry)CListMapView.getListResult(this.mapView).entries.get(first)).detail.mapItem.longitude)));

		// Zoom and centre are set before the overlay is added; a restored map keeps its saved ones.
		if (!CListMapView.isRestored(this.mapView))
		{
			CListMapView.getMapController(this.mapView).setZoom(14);
			CListMapView.getMapController(this.mapView).setCenter(point);
		}
		CListMapView.getMapController(this.mapView).enableClick(true);

		CListMapView.getMapView().setBuiltInZoomControls(true);

        Drawable marker = this.mapView.getResources().getDrawable(R.drawable.map_item_marker);

		// A Drawable draws within its bounds, so these bounds give the marker its intrinsic size.
		marker.setBounds(0, 0, marker.getIntrinsicWidth(), marker.getIntrinsicHeight());

		CListMapView.setItemOverlay(this.mapView, new MapItemOverlay(this.mapView, marker, CListMapView.getListResult(this.mapView).entries, CListMapView.getMapView()));

		CListMapView.getMapView().getOverlays().add(CListMapView.getItemOverlay(this.mapView));

		// The overlay is added to the map before its items are, and refresh then redraws the map
		// with both.
		CListMapView.getItemOverlay(this.mapView).addItem(CListMapView.getOverlayItems(this.mapView));

		CListMapView.getMapView().refresh();

		CListMapView.setPopupView(CListMapView.getHostActivity(this.mapView).getLayoutInflater().inflate(R.layout.map_popup, null));

		CListMapView.getMapView().addView(CListMapView.getPopupView(), new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null, 0));

		// The popup is added at wrap-content size and then hidden until something makes it
		// visible.
		CListMapView.getPopupView().setVisibility(View.GONE);
	}
}
