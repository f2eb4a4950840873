/*
 * Pauses the map view returned by the static CListMapView.getMapView; the argument is not kept.
 */
package unnamed;

import cn.zhui.client2669515.view.CListMapView;

public class MapPauseCallback {

    public MapPauseCallback (CListMapView mapView) {

    }

    public void pause () {
        CListMapView.getMapView().onPause();
    }
}
