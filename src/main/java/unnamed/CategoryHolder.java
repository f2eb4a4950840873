/*
 * Caches the title and icon views of one category row for reuse.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a category row. */
final class CategoryHolder {
	TextView title;
	ImageView icon;

	CategoryHolder(CategoryAdapter adapter) {
	}
}
