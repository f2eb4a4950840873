package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** A picture cell of PicGridAdapter: a the picture, b the progress overlay, c the percent, d the remove button. */
final class PicViewHolder {
	ImageView a;
	View b;
	TextView c;
	ImageView d;

	PicViewHolder(PicGridAdapter adapter) {
	}
}
