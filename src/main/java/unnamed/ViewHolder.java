/*
 * Keeps a module page row's image, title and divider together. The constructor assigns nothing, so
 * all three start null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of one module page row. */
final class ViewHolder {
	ImageView image;
	TextView title;
	View divider;

	ViewHolder(ModulePageAdapter adapter, byte unused) {
	}
}
