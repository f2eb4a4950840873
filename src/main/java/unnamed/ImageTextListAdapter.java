/*
 * Supplies list rows that pair an optional image with a title and a comment from each ImageItem.
 * The constructor turns the config's icon size code into one pixel width used for every row's
 * image. getView reuses a row when it carries a holder. On each call it then shows or hides the
 * image, title and comment depending on whether their values are empty, and colors the texts from
 * the config.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2669515.R;
import cn.zhui.client2669515.component.ModulePageLayout;

import java.util.ArrayList;

public final class ImageTextListAdapter extends BaseAdapter{
	private Context context;
	private ModulePageLayout layout;
	private ArrayList items;
	private ModuleConfig config;
	private LayoutInflater inflater;
	private int itemWidth;
	
	public ImageTextListAdapter(ModulePageLayout layout,Context context,ArrayList items,ModuleConfig config)
	{
		this.layout = layout;
		this.context = context;
		this.items = items;
		this.inflater = ((LayoutInflater)this.context.getSystemService("layout_inflater"));
		this.config = config;
		// Codes 1, 2 and 3 map to 32, 64 and 96 dp. Any other code, including 0, also gets 96 dp.
		switch(config.iconSize)
		{
		case 1:
		{
			itemWidth = DisplayUtil.dipToPx(this.context, 32f);
			break;
		}
		case 2:
		{
			itemWidth = DisplayUtil.dipToPx(this.context, 64f);
			break;
		}
		case 3:
		{
			itemWidth = DisplayUtil.dipToPx(this.context, 96f);
			break;
		}
		default:
		{
			itemWidth = DisplayUtil.dipToPx(this.context, 96f);
			break;
		}
		}
	}
	
	public final int getCount() {
		return this.items.size();
	}
	
	public final Object getItem(int position) {
		return this.items.get(position);
	}
	
	public final long getItemId(int id) {
		return id;
	}
	
	public final View getView(final int position, View view, ViewGroup parent) {
		ImageItem item = (ImageItem)this.items.get(position);
		TextViewHolder holder;
		View v;
		// A view without a tag is inflated fresh, since the cast below needs a TextViewHolder
		// stored there.
		if ((view == null) || (view.getTag() == null)) { 
			holder = new TextViewHolder(this);
			v = inflater.inflate(R.layout.item_list_image_text, null);
			holder.title = ((TextView)v.findViewById(R.id.text_item));
			holder.comment = ((TextView)v.findViewById(R.id.comment));
			holder.image = ((ImageView)v.findViewById(R.id.img_item));

			v.setTag(holder);
		} else {
			holder = (TextViewHolder)view.getTag();
			v = view;
		}
		
		if (!item.imageUrl.equals("")) {
			holder.image.setVisibility(View.VISIBLE);
			// Height 0 is passed to both the URL builder and the loader, so only the width is
			// fixed for the image.
			ModulePageLayout.getImageLoader(layout).loadImage(context, ApiRequest.buildImageUrl(context, item.imageUrl, itemWidth, 0),
											holder.image, ModulePageLayout.getPlaceholder(layout), itemWidth, 0, null, 0);
		} else {
			holder.image.setVisibility(View.GONE);
		}
		// Unlike the image URL, the title and comment also treat null as empty and hide their
		// views.
		if ((item.title != null) && (!item.title.equals(""))) {
			holder.title.setVisibility(View.VISIBLE);
			holder.title.setText(item.title);
			holder.title.setTextColor(config.titleColor);
		} else {
			holder.title.setVisibility(View.GONE);
		}
		if ((item.comment == null) || (item.comment.equals(""))) {
			holder.comment.setVisibility(View.GONE);	
		} else {
			holder.comment.setVisibility(View.VISIBLE);
			holder.comment.setText(item.comment);
			holder.comment.setTextColor(config.commentColor);
		}
		return v;
	}
}
