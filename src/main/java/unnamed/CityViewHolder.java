/*
 * Caches the name view of one city row.
 */
package unnamed;

import android.widget.TextView;

/** Caches the name view of one city row. */
final class CityViewHolder {
	TextView nameView;

	CityViewHolder(CityAdapter adapter) {
	}
}
