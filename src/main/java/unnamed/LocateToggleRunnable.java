/*
 * Flips the map view's locating flag and then sets the location client, compass and button image
 * to match the new state. Turning it on starts the client if needed, prepares and requests a
 * location, and enables the compass. Turning it off stops a started client and disables the
 * compass.
 */
package unnamed;

import cn.zhui.client2669515.view.CListMapView;

final class LocateToggleRunnable
        implements Runnable
{
    private LocateClickListener outer;

    LocateToggleRunnable(LocateClickListener outer)
    {
        this.outer = outer;
    }

    @Override
    public final void run()
    {
        CListMapView.setLocating(this.outer.mapView, !CListMapView.isLocating(this.outer.mapView));

        if (CListMapView.isLocating(this.outer.mapView))
        {
            // The isStarted checks keep start and stop from being called again on a client that is
            // already in that state.
            if (!CListMapView.getLocationClient(this.outer.mapView).isStarted())

                CListMapView.getLocationClient(this.outer.mapView).start();

            CListMapView.prepareLocation(this.outer.mapView);

            CListMapView.getLocationClient(this.outer.mapView).requestLocation();
            CListMapView.getLocationOverlay(this.outer.mapView).enableCompass();
            CListMapView.getLocateButton(this.outer.mapView).setBackgroundResource(R.drawable.map_locate_on_button);
        }
        else
        {
            if (CListMapView.getLocationClient(this.outer.mapView).isStarted())

                CListMapView.getLocationClient(this.outer.mapView).stop();

            CListMapView.getLocationOverlay(this.outer.mapView).disableCompass();
            CListMapView.getLocateButton(this.outer.mapView).setBackgroundResource(R.drawable.map_locate_off_button);
        }
    }
}
