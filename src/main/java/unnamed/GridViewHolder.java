/*
 * Holds one cell's image and text views for ImageGridAdapter to fill.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one image grid cell. */
final class GridViewHolder {
	ImageView image;
	TextView text;

	GridViewHolder(ImageGridAdapter adapter, byte unused) {
	}
}
