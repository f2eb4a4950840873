/*
 * Gives the lowest-level alert a button that does nothing. AlertDialog closes itself on the tap,
 * and the loader passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes the alert that the tapped place has no smaller areas. */
final class CityLevelErrorClickListener implements DialogInterface.OnClickListener {
	CityLevelErrorClickListener(ChildCityListLoader parent) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
