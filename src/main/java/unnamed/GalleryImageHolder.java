/*
 * Filled once when an image card is inflated and kept in that card's tag for reuse.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a gallery's image card. */
final class GalleryImageHolder {
	ImageView image;
	TextView title;
	TextView summary;

	GalleryImageHolder(GalleryEntryAdapter adapter, byte unused) {
	}
}
