/*
 * Holder that caches the views of one row: avatar, name, content and image; the sub layout with
 * its title, content, image and two text views; and a note. The constructor ignores both of its
 * arguments.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The views of a row of a person's items. */
final class PersonDetailHolder {
	ImageView avatarView;
	TextView nameView;
	TextView contentView;
	ImageView imageView;
	RelativeLayout subLayout;
	TextView subTitleView;
	TextView subContentView;
	ImageView subImageView;
	TextView subPrimaryView;
	TextView subSecondaryView;
	TextView noteView;

	PersonDetailHolder(PersonDetailAdapter adapter, byte unused) {
	}
}
