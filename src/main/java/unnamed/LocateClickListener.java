/*
 * Click handler for the map's locate button; it posts a LocateToggleRunnable to the map view's
 * handler instead of toggling the state directly.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.view.CListMapView;

public final class LocateClickListener
        implements View.OnClickListener
{
    final CListMapView mapView;

    public LocateClickListener(CListMapView mapView)
    {
        this.mapView = mapView;
    }

    @Override
    public final void onClick(View v)
    {
        CListMapView.getHandler(this.mapView).post(new LocateToggleRunnable(this));
    }
}
