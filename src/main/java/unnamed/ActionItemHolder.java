/*
 * Holds the icon and title views of one menu-bar row. The constructor keeps nothing from its
 * adapter argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one row of the menu bar. */
final class ActionItemHolder {
	ImageView icon;
	TextView title;

	ActionItemHolder(ActionListAdapter adapter) {
	}
}
