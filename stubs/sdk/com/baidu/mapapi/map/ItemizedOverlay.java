/*
 * Stands in for the Baidu map SDK's ItemizedOverlay: a layer of markers. A tap on the map at a
 * marker's point is a tap on that marker.
 */
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class ItemizedOverlay extends Overlay {
	private final ArrayList<OverlayItem> items = new ArrayList<>();

	public ItemizedOverlay(Drawable marker, MapView mapView) {
	}

	public void addItem(List<OverlayItem> list) {
		items.addAll(list);
	}

	public int size() {
		return items.size();
	}

	protected boolean onTap(int index) {
		return false;
	}

	/** A tap on the map: the marker at the point, if any, is tapped. */
	public boolean onTap(GeoPoint point, MapView mapView) {
		for (int i = 0; i < items.size(); i++) {
			GeoPoint marker = items.get(i).getPoint();
			// Exact microdegree match, unlike the SDK, which hits a marker by its drawn bounds.
			if (marker.getLatitudeE6() == point.getLatitudeE6() && marker.getLongitudeE6() == point.getLongitudeE6())
				return onTap(i);
		}
		return false;
	}
}
