package unnamed;

import cn.zhui.client2669515.view.CListMapView;

public class CListMapController {

    public CListMapController (CListMapView mapView) {

    }

    public void pause () {
        CListMapView.getMapView().onPause();
    }
}
