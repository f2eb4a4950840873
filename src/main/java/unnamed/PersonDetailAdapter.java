/*
 * List adapter for a person detail page that binds each PersonDetailItem to a person_detail_item
 * row. Rows are reused through a PersonDetailHolder kept in the view's tag, so each bind sets
 * every optional view to visible or gone to clear what the previous item left. An item shows
 * either its own large image or, if it has none, a sub item block with title, content, image and
 * two labelled values. Images load through the activity's image loader at sizes given in dp.
 * Tapping an image opens an image viewer, and tapping the row goes to PersonItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.view.PersonDetailPageView;

import java.util.ArrayList;

public final class PersonDetailAdapter extends BaseAdapter {
    /**
     * Untyped list; getView casts each element to PersonDetailItem.
     */
    private ArrayList items;
    /**
     * Package-visible because the image click listeners start their activities from it.
     */
    BaseActivity activity;
    private LayoutInflater inflater;

    PersonDetailAdapter(PersonDetailPageView view, BaseActivity activity, ArrayList items) {
        this.items = items;
        this.activity = activity;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the item ID, so IDs change when items are inserted or removed.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View convertView2 = convertView;
        final PersonDetailItem item = (PersonDetailItem) this.items.get(position);
        // A null item returns the recycled view without binding it.
        if (item == null) {
            return convertView2;
        }
        final PersonDetailHolder holder;
        // A recycled view is reused only if its tag holds a PersonDetailHolder; otherwise a new
        // row is inflated and its child views are looked up once.
        if (convertView2 != null && convertView2.getTag() != null && (convertView2.getTag() instanceof PersonDetailHolder)) {
            holder = (PersonDetailHolder) convertView2.getTag();
        } else {
            holder = new PersonDetailHolder(this, (byte) 0);
            convertView2 = this.inflater.inflate(R.layout.person_detail_item, null);
            holder.avatarView = (ImageView) convertView2.findViewById(R.id.item_avatar_image);
            holder.nameView = (TextView) convertView2.findViewById(R.id.item_name_text);
            holder.contentView = (TextView) convertView2.findViewById(R.id.person_detail_content_text);
            holder.imageView = (ImageView) convertView2.findViewById(R.id.person_detail_image);
            holder.subLayout = (RelativeLayout) convertView2.findViewById(R.id.person_detail_sub_layout);
            holder.subTitleView = (TextView) convertView2.findViewById(R.id.person_detail_sub_title_text);
            holder.subContentView = (TextView) convertView2.findViewById(R.id.person_detail_sub_content_text);
            holder.subImageView = (ImageView) convertView2.findViewById(R.id.person_detail_sub_image);
            holder.noteView = (TextView) convertView2.findViewById(R.id.person_detail_note_text);
            holder.subPrimaryView = (TextView) convertView2.findViewById(R.id.person_detail_sub_primary_text);
            holder.subSecondaryView = (TextView) convertView2.findViewById(R.id.person_detail_sub_secondary_text);
            convertView2.setTag(holder);
        }
        // Every string field of the item must be non-null, because each is checked with equals. An
        // empty string hides the matching view, using 0 for VISIBLE and 8 for GONE.
        if (!item.avatar.equals("")) {
            holder.avatarView.setVisibility(0);
            // The avatar uses 32 dp converted to pixels, both in the image URL and as the load
            // size, so the server image and the view match.
            int imageSize = DisplayUtil.dipToPx(this.activity, 32.0f);
            this.activity.imageLoader.loadImage(this.activity, ApiRequest.buildImageUrl(this.activity, item.avatar, imageSize, imageSize), holder.avatarView, this.activity.defaultImage, imageSize, imageSize, null, 0);
        } else {
            holder.avatarView.setVisibility(8);
        }
        if (!item.name.equals("")) {
            holder.nameView.setVisibility(0);
            holder.nameView.setText(item.name);
        } else {
            holder.nameView.setVisibility(8);
        }
        if (!item.content.equals("")) {
            holder.contentView.setVisibility(0);
            holder.contentView.setText(item.content);
        } else {
            holder.contentView.setVisibility(8);
        }
        // A non-empty main image takes precedence: it shows at 150 dp and hides the sub item block
        // even when a sub item exists.
        if (!item.image.equals("")) {
            holder.imageView.setVisibility(0);
            holder.subLayout.setVisibility(8);
            int imageSize = DisplayUtil.dipToPx(this.activity, 150.0f);
            this.activity.imageLoader.loadImage(this.activity, ApiRequest.buildImageUrl(this.activity, item.image, imageSize, imageSize), holder.imageView, this.activity.defaultImage, imageSize, imageSize, null, 0);
            holder.imageView.setOnClickListener(new PersonImageClickListener(this, item));
        } else if (item.subItem == null) {
            holder.subLayout.setVisibility(8);
            holder.imageView.setVisibility(8);
        } else {
            holder.subLayout.setVisibility(0);
            holder.imageView.setVisibility(8);
            if (item.subItem != null) {
                PersonSubItem action = item.subItem;
                if (!action.title.equals("")) {
                    holder.subTitleView.setVisibility(0);
                    holder.subTitleView.setText(action.title);
                } else {
                    holder.subTitleView.setVisibility(8);
                }
                if (!action.content.equals("")) {
                    holder.subContentView.setVisibility(0);
                    holder.subContentView.setText(action.content);
                } else {
                    holder.subContentView.setVisibility(8);
                }
                if (!action.image.equals("")) {
                    holder.subImageView.setVisibility(0);
                    int w = DisplayUtil.dipToPx(this.activity, 150.0f);
                    this.activity.imageLoader.loadImage(this.activity, ApiRequest.buildImageUrl(this.activity, action.image, w, w), holder.subImageView, this.activity.defaultImage, w, w, null, 0);
                    holder.subImageView.setOnClickListener(new PersonActionImageClickListener(this, action));
                } else {
                    holder.subImageView.setVisibility(8);
                }
                // Both labelled values are set on every bind without a visibility change, so they
                // show whenever the sub block does.
                holder.subPrimaryView.setText(this.activity.getString(R.string.person_sub_item_primary_label) + action.primaryValue);
                holder.subSecondaryView.setText(this.activity.getString(R.string.person_sub_item_secondary_label) + action.secondaryValue);
            }
        }
        if (!item.note.equals("")) {
            holder.noteView.setVisibility(0);
            holder.noteView.setText(item.note);
        } else {
            holder.noteView.setVisibility(8);
        }
        // Touch and click listeners are created again on each bind, so a reused row always acts on
        // the item it now shows.
        convertView2.setOnTouchListener(new PersonItemTouchListener(this));
        // The row background is reset to the normal color on every bind.
        convertView2.setBackgroundColor(convertView2.getResources().getColor(R.color.city_row_normal_background));
        convertView2.setClickable(true);
        convertView2.setOnClickListener(new PersonItemClickListener(this, item));
        return convertView2;
    }
}
