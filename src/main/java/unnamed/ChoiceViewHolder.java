/*
 * Caches the title and icon views of one choice row for reuse.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a choice row. */
final class ChoiceViewHolder {
	TextView titleView;
	ImageView iconView;

	ChoiceViewHolder(ChoiceListAdapter adapter) {
	}
}
