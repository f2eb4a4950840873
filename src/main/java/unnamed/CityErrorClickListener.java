/*
 * Reruns the fetch of the failed level. The same ChildCityListLoader is started on a new thread
 * when the alert's button is tapped, so the retry stays off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

/** Loads the failed level again when the alert of the failure is closed. */
final class CityErrorClickListener implements DialogInterface.OnClickListener {
	private ChildCityListLoader loader;

	CityErrorClickListener(ChildCityListLoader loader) {
		this.loader = loader;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new Thread(this.loader).start();
	}
}
