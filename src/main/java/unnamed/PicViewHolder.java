/*
 * Plain holder with package-private fields, so PicGridAdapter sets and reads them directly,
 * without accessors.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** A picture cell of PicGridAdapter: the picture, the progress overlay, the percent and the remove button. */
final class PicViewHolder {
	ImageView image;
	View progressOverlay;
	TextView progressText;
	ImageView removeButton;

	PicViewHolder(PicGridAdapter adapter) {
	}
}
