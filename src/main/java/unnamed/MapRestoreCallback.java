/*
 * Marks the given CListMapView as restored, then restores the static map view's state from the
 * saved bundle.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client2669515.view.CListMapView;

public class MapRestoreCallback {
    private CListMapView mapView;

    public MapRestoreCallback (CListMapView mapView) {
        this.mapView = mapView;
    }

    public void restoreState (final Bundle savedState) {
        CListMapView.setRestored(mapView, true);
        CListMapView.getMapView().onRestoreInstanceState(savedState);
    }
}
