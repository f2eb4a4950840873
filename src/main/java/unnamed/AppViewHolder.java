/*
 * Caches the icon, name and tip views of a main-list row so they are looked up once per inflated
 * row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one row of the main list. */
final class AppViewHolder {
	ImageView icon;
	TextView name;
	TextView tip;

	AppViewHolder(MainListAdapter adapter) {
	}
}
