/*
 * Supplies grid cells that each show one ImageItem's picture and, depending on style, its title.
 * The constructor fixes one cell size for every position: the width is the page's item width split
 * across the configured columns, and the height follows from an aspect ratio code. getView
 * inflates and sizes a cell only when no recycled view is given. On every call it then picks the
 * image URL, requests the image at that size through the page's image loader, and sets the title.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2669515.R;
import cn.zhui.client2669515.component.ModulePageLayout;

import java.util.ArrayList;

public final class ImageGridAdapter extends BaseAdapter{
	private Context context;
	private ModulePageLayout layout;
	private ArrayList items;
	private LayoutInflater inflater;
	private ModuleConfig config;
	private int listStyle = 0;

	private int itemWidth;
	private int itemHeight;
	
	public ImageGridAdapter(ModulePageLayout layout,Context context,ArrayList items,int listStyle,ModuleConfig config)
	{
		this.layout = layout;
		this.items = items;
		this.context = context;
		this.inflater = ((LayoutInflater)this.context.getSystemService("layout_inflater"));
		this.config = config;
		// Zero or negative columns use the full item width; for example, 720 px across 3 columns
		// gives 240 px cells.
		if(config.columns>0)
		{
			itemWidth = ( ModulePageLayout.getItemWidth(layout) / config.columns );
		}
		else
		{
			itemWidth = ( ModulePageLayout.getItemWidth(layout) );
		}
		// image height from the configured aspect ratio
		switch(config.imageRatio)
		{
		// Codes 0 and 5 both give width*1000/1618, so 240 gives 148. Codes outside 0 to 7 fall
		// back to 3:4, so 240 gives 180.
		case 0:
		{
			itemHeight = (itemWidth * 1000 / 1618);
			break;
		}
		case 1:
		{
			itemHeight = itemWidth;
			break;
		}
		case 2:
		{
			itemHeight = (itemWidth * 3 / 4);
			break;
		}
		case 3:
		{
			itemHeight = (itemWidth / 2);
			break;
		}
		case 4:
		{
			itemHeight = (itemWidth * 9 / 16);
			break;
		}
		case 5:
		{
			itemHeight = (itemWidth * 1000 / 1618);
			break;
		}
		case 6:
		{
			itemHeight = (itemWidth / 6);
			break;
		}
		case 7:
		{
			itemHeight = (itemWidth / 3);
			break;
		}
		default:
		{
			itemHeight = (itemWidth * 3 / 4);
			break;
		}
		}
		this.listStyle = listStyle;
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int id) {
		return id;
	}

	public final int getItemWidth() {
		return itemWidth;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		String imgUrl="";
		ImageItem item = (ImageItem)items.get(position);
		GridViewHolder holder;
		View v;
		// Sizing and the style-based title setup happen only when a cell is inflated; recycled
		// cells reuse the holder stored in their tag.
		if (convertView == null) {
			holder = new GridViewHolder(this,(byte)0);
			v = inflater.inflate(R.layout.item_list_grid_style1, null);
			holder.image = ((ImageView)v.findViewById(R.id.img_item));
			holder.image.getLayoutParams().width = itemWidth;
			holder.image.getLayoutParams().height = itemHeight;
			holder.text = ((TextView)v.findViewById(R.id.text_item));
			// Style 2 never shows a title. Styles 0, 1 and 3 show it unless hideTitle is set. Any
			// other style leaves the text view as inflated.
			switch (listStyle)
			{
			case 0:
			case 1:
			case 3:
				if (!config.hideTitle)
				{
					holder.text.setVisibility(View.VISIBLE);
					holder.text.getLayoutParams().width = itemWidth;
				}
				else
				{
					holder.text.setVisibility(View.GONE);
				}
				break;
			case 2:
				holder.text.setVisibility(View.GONE);
				break;
			}

			
			v.setTag(holder);
		} else {
			holder = (GridViewHolder)convertView.getTag();
			v = convertView;
		}

		// without an own image, fall back to the image of the linked content
		if ( ( item.linkInfo.type == 2 ) && ( item.linkInfo.content != null ) && ( item.imageUrl.equals("") ) )
		{
			if (item.linkInfo.content.thumbnail != null)
			{
				if (!item.linkInfo.content.thumbnail.url.equals(""))
				{
					imgUrl=item.linkInfo.content.thumbnail.url;
				}
			}
			else
			{
				if (!item.linkInfo.content.imageUrl.equals(""))
				{
					imgUrl=item.linkInfo.content.imageUrl;
				}
			}
		}
		else
		{
			imgUrl=item.imageUrl;
		}
		if (!imgUrl.equals("")) {
			// The URL is built for the cell's exact pixel size, and the same size is passed to the
			// loader along with the page placeholder.
			ModulePageLayout.getImageLoader(layout).loadImage(context, ApiRequest.buildImageUrl(context, imgUrl, itemWidth, itemHeight), holder.image, ModulePageLayout.getPlaceholder(layout), itemWidth, itemHeight, null, 0);
		}
		// Titles are filled only for styles 0 and 1 with hideTitle off. An empty title hides the
		// text for that cell.
		if (listStyle <= 1) {
			if (!config.hideTitle)
			{
				if (!item.title.equals(""))
				{
					holder.text.setVisibility(View.VISIBLE);
					holder.text.setText(Html.fromHtml(item.title));
				}
				else
				{
					holder.text.setVisibility(View.GONE);
				}
			}
		}
		return v;
	}

}
