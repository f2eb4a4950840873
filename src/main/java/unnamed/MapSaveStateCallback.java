/*
 * Saves the shared map view's instance state into the supplied bundle; the view passed to the
 * constructor is not stored.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client2669515.view.CListMapView;

public final class MapSaveStateCallback
	implements SaveStateCallback
{

	public MapSaveStateCallback(CListMapView view)
	{
		super();
	}

	public final void onSaveState(Bundle bundle)
	{
		CListMapView.getMapView().onSaveInstanceState(bundle);
	}
}
