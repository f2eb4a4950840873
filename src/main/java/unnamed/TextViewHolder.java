/*
 * Keeps a row's image, title and comment views together. The constructor assigns nothing, so all
 * three are null until set.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one image-and-text row. */
final class TextViewHolder {
	ImageView image;
	TextView title;
	TextView comment;

	TextViewHolder(ImageTextListAdapter adapter) {
	}
}
