/*
 * Keeps the icon and label views of one action row; the adapter argument is not stored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** A row of the image viewer's action list. */
final class ImageActionViewHolder {
	ImageView iconView;
	TextView labelView;

	ImageActionViewHolder(ImageListAdapter adapter) {
	}
}
