/*
 * Holds two list adapters. The outer one fills the image viewer's menu rows from ActionItem
 * entries, reusing rows through an ImageActionViewHolder tag and choosing icon, label and click
 * behaviour from each item's actionId. The nested DetailImageAdapter fills the item page's picture
 * list. It sizes every cell to the screen width and hands each image URL to the activity's image
 * loader.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2669515.ImageViewerActivity;
import cn.zhui.client2669515.R;
import cn.zhui.client2669515.view.WeShopDetailPageView;

import java.util.ArrayList;
import java.util.List;

public final class ImageListAdapter extends BaseAdapter
{

	final ImageViewerActivity activity;
	Context context;
    private ArrayList items;
    private LayoutInflater inflater;

    
    public ImageListAdapter(ImageViewerActivity activity, Context context, ArrayList items)
    {
        super();
        this.activity = activity;
        this.context = context;
        this.items = items;
        // The inflater comes from the given context, not from the activity.
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int i)
    {
        return items.get(i);
    }

    public final long getItemId(int i)
    {
        // Ids are just the positions.
        return i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        ImageActionViewHolder viewholder;
        View row;
        // A row is reused only when its tag is an ImageActionViewHolder; anything else gets a
        // fresh row.
        if(view != null && view.getTag() != null && (view.getTag() instanceof ImageActionViewHolder))
        {
            row = view;
            viewholder = (ImageActionViewHolder)view.getTag();
        } else
        {
            viewholder = new ImageActionViewHolder(this);
            // The row is inflated with no parent, so the layout root's own parameters are not
            // applied against the list.
            row = inflater.inflate(R.layout.menu_bar_item, null);
            viewholder.iconView = row.findViewById(R.id.menu_item_icon);
            viewholder.labelView = row.findViewById(R.id.item_name_text);
            row.setTag(viewholder);
        }
        // Only ids 100 and 105 set the icon, label and click listener; any other id returns the
        // row as it stands.
        switch(((ActionItem)items.get(i)).actionId)
        {
        case 100:
            viewholder.iconView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.menu_home_icon));
            viewholder.labelView.setText(activity.getResources().getString(R.string.menu_item_home));
            // Id 100 opens the main screen; id 105 starts the image action task for the current
            // image URL.
            row.setOnClickListener(new OpenMainListener(this));
            break;
        case 105:
            viewholder.iconView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.menu_type105_icon));
            viewholder.labelView.setText(activity.getResources().getString(R.string.menu_item_share));
            row.setOnClickListener(new StartTaskClickListener(this));
            break;
        }
        return row;
    }

	/**
	 * The item page's images: one image cell per list entry. Every cell has the same fixed width-to-height ratio,
	 * and each entry must be a String.
	 */
	public static final class DetailImageAdapter extends BaseAdapter {
		private List items;
		private LayoutInflater inflater;
		private WeShopDetailPageView detailView;
		public DetailImageAdapter(WeShopDetailPageView detailView, List list) {
			this.detailView = detailView;
			items = list;
			inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(detailView));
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
			View itemView;
			ImageView imageView;
			// Size and scale type are set once, when the cell is created; reused cells keep them
			// and are reached through the ImageView stored in the tag.
			if (convertView == null) {
				itemView = inflater.inflate(R.layout.weshop_detail_pic_item, null);
				imageView = itemView.findViewById(R.id.weshopdetailpic_img);
				imageView.getLayoutParams().width = WeShopDetailPageView.getActivity(detailView).screenWidth;
				// The height is 73.9% of the screen width in integer maths: a 720-pixel screen
				// gives 720 × 739 / 1000 = 532.
				imageView.getLayoutParams().height = WeShopDetailPageView.getActivity(detailView).screenWidth * 739 / 1000;
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				itemView.setTag(imageView);
			} else {
				imageView = (ImageView)convertView.getTag();
				itemView = convertView;
			}
			// The image URL is built for the same width and height as the cell, and the same size
			// goes to the loader along with the activity's default image.
			WeShopDetailPageView.getActivity(detailView).imageLoader.loadImage(WeShopDetailPageView.getActivity(detailView), ApiRequest.buildImageUrl(WeShopDetailPageView.getActivity(detailView), (String)items.get(position), WeShopDetailPageView.getActivity(detailView).screenWidth, WeShopDetailPageView.getActivity(detailView).screenWidth * 739 / 1000), imageView, WeShopDetailPageView.getActivity(detailView).defaultImage, WeShopDetailPageView.getActivity(detailView).screenWidth, WeShopDetailPageView.getActivity(detailView).screenWidth * 739 / 1000, null, 0);
			return itemView;
		}
	}
}
