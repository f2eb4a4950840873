package unnamed;

import android.os.Bundle;

import cn.zhui.client2669515.view.CListMapView;

public class CListMapRestorer {

    public CListMapRestorer (CListMapView mapView) {

    }

    public void restoreState (final Bundle savedState) {
        CListMapView.getMapView().onRestoreInstanceState(savedState);
    }
}
