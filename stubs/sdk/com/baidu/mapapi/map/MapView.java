/*
 * Stands in for the Baidu map SDK's MapView: a plain view that holds its overlays, centre and zoom,
 * and the child views placed at map points. It draws no map.
 */
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapView extends FrameLayout {
	private final List<Overlay> overlays = new ArrayList<>();
	private final MapController controller = new MapController(this);
	GeoPoint center;
	int zoom;
	private boolean paused;
	private boolean destroyed;

	public MapView(Context context) {
		super(context);
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public GeoPoint getMapCenter() {
		return center;
	}

	public void refresh() {
		invalidate();
	}

	/**
	 * Shows nothing, unlike the SDK's map view, which then shows its zoom buttons.
	 */
	public void setBuiltInZoomControls(boolean on) {
	}

	public void onPause() {
		paused = true;
	}

	public void onResume() {
		paused = false;
	}

	public boolean isPaused() {
		return paused;
	}

	public void onSaveInstanceState(Bundle state) {
		if (center != null)
			state.putIntArray("map.center", new int[] { center.getLatitudeE6(), center.getLongitudeE6(), zoom });
	}

	public void onRestoreInstanceState(Bundle state) {
		int[] saved = state.getIntArray("map.center");
		if (saved != null) {
			center = new GeoPoint(saved[0], saved[1]);
			zoom = saved[2];
		}
	}

	public void destroy() {
		destroyed = true;
		overlays.clear();
	}

	public boolean isDestroyed() {
		return destroyed;
	}

	/** Where a child view sits: at a map point (or the view's corner without one), aligned by the flag. */
	public static class LayoutParams extends FrameLayout.LayoutParams {
		/**
		 * Kept only: this FrameLayout ignores it, unlike the SDK, which places the child at the
		 * point.
		 */
		public GeoPoint point;
		public int align;

		public LayoutParams(int width, int height, GeoPoint point, int align) {
			super(width, height);
			this.point = point;
			this.align = align;
		}
	}
}
