/* Stands in for the Baidu map SDK's MapController: moves and zooms its map view. */
package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void setZoom(int zoom) {
		mapView.zoom = zoom;
	}

	public void setCenter(GeoPoint point) {
		mapView.center = point;
	}

	public void enableClick(boolean enable) {
	}

	/** Moves to the point at once and then sends the message. */
	public void animateTo(GeoPoint point, Message done) {
		mapView.center = point;
		if (done != null)
			done.sendToTarget();
	}
}
