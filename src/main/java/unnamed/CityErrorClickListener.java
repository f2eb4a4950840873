package unnamed;

import android.content.DialogInterface;

/** Loads the failed level again when the alert of the failure is closed. */
final class CityErrorClickListener implements DialogInterface.OnClickListener {
	private CityListLoader2 loader;

	CityErrorClickListener(CityListLoader2 loader) {
		this.loader = loader;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new Thread(this.loader).start();
	}
}
