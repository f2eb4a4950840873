/*
 * Binds list entries or gallery images to rows or grid cells. getView picks the layout by style,
 * sizes the image, requests it through the activity's ImageLoader, and fills title and summary
 * only for ListEntry items. A tap on the footer row loads the owning CListView's next page, and a
 * tap on an entry dispatches its default action.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.R;
import cn.zhui.client2669515.view.CListView;

import java.util.ArrayList;

/**
 * The rows of a list's entries (image, title, summary) or of its gallery images (image only);
 * tapping an entry opens its default action, tapping the "more" row of a plain list loads its next
 * page. Style 3 draws cells of half the screen's width, style 4 cells of its whole width, any other
 * style rows.
 */
public class ListEntryAdapter extends BaseAdapter {
	public ArrayList items;
	private View owner;
	private BaseActivity activity;
	private int style;
	private int imageSize;

	public ListEntryAdapter(View owner, BaseActivity activity, int style, ArrayList items) {
		this.owner = owner;
		this.activity = activity;
		this.style = style;
		this.items = items;
		// On a 1080-pixel-wide screen, style 3 gives 540, style 4 gives 1080, and any other style
		// gives 60 dp converted to pixels.
		imageSize = style == 3 ? activity.screenWidth / 2 : style == 4 ? activity.screenWidth : DisplayUtil.dipToPx(activity, 60);
	}

	/**
	 * Takes the given list reference without copying it, then redraws.
	 */
	public void setItems(ArrayList items) {
		this.items = items;
		notifyDataSetChanged();
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// The layout is chosen only when a view is inflated; a recycled view keeps the layout it
		// was made with.
		View row = convertView != null ? convertView
				: LayoutInflater.from(activity).inflate(style == 3 || style == 4 ? R.layout.list_grid_cell : R.layout.list_entry_row, null);
		ImageView image = row.findViewById(R.id.list_entry_image);
		TextView title = row.findViewById(R.id.list_entry_title);
		TextView summary = row.findViewById(R.id.list_entry_summary);
		// Grid cells get a square image of imageSize per side; rows keep the layout's own image
		// size.
		if (style == 3 || style == 4)
			image.setLayoutParams(new android.widget.LinearLayout.LayoutParams(imageSize, imageSize));
		final Object item = items.get(position);
		// Any item that is not a ListEntry is cast to GalleryImageItem, so the list may hold only
		// these two kinds.
		String imageUrl = item instanceof ListEntry ? ((ListEntry) item).imageUrl : ((GalleryImageItem) item).imageUrl;
		// ListFooterEntry is a ListEntry, so it passes the casts; here it only loses its image.
		image.setVisibility(item instanceof ListFooterEntry ? View.GONE : View.VISIBLE);
		// imageSize sets both the size asked of the server and the output size; the activity's
		// default image shows until the load ends.
		activity.imageLoader.loadImage(activity, ApiRequest.buildImageUrl(activity, imageUrl, imageSize, imageSize), image, activity.defaultImage, imageSize, imageSize, null, 0);
		// Gallery images get blank title and summary text.
		title.setText(item instanceof ListEntry ? ((ListEntry) item).title : "");
		summary.setText(item instanceof ListEntry ? ((ListEntry) item).summary : "");
		row.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// The footer's action list is empty, so after the next page is requested the
				// default-action lookup gives null and nothing is dispatched.
				if (item instanceof ListFooterEntry)
					CListView.loadNextPage((CListView) owner);
				ActionItem action = item instanceof ListEntry ? ((ListEntry) item).defaultAction() : null;
				if (action != null)
					ActionDispatcher.dispatch(activity, action, null);
			}
		});
		return row;
	}
}
