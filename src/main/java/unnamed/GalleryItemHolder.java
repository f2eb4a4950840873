/*
 * Stored in a product card's tag; its type is what marks a recycled view as a product card.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a gallery's product card. */
final class GalleryItemHolder {
	ImageView image;
	TextView title;
	TextView price;
	TextView originalPrice;

	GalleryItemHolder(GalleryEntryAdapter adapter, byte unused) {
	}
}
