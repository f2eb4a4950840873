/*
 * Adapter that shows the grid's gallery items as square image cells of the grid's cell size,
 * loading each thumbnail through the activity's image loader. Every bound cell gets a
 * GridEntryClickListener for its GalleryImageItem. That listener starts a load of the current
 * action with the item's parameter.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.component.MyGridImageView;
import cn.zhui.client2669515.view.CListGridView;

import java.util.ArrayList;

public final class GridEntryAdapter extends BaseAdapter
{
	final CListGridView gridView;
	ArrayList items;
	private BaseActivity activity;

	public GridEntryAdapter(CListGridView gridView, BaseActivity activity)
	{
		this.gridView = gridView;
		// The list reference is taken once, at construction; getCount, getItem and getView all
		// read that same list.
		this.items = CListGridView.getGalleryItems(this.gridView);
		this.activity = activity;
	}

	@Override
	public final int getCount()
	{
		return this.items.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		MyGridImageView imageView;

        // Only a fresh cell is sized, centred and configured. A recycled view is cast to
        // MyGridImageView and used as it was set up by an earlier call.
        if (convertView == null)
        {
            GalleryImageItem itemAtPosition = (GalleryImageItem)this.items.get(position);

            // When there is no recycled view and the item is null, the method returns null instead
            // of a cell.
            if (itemAtPosition == null)

                return null;

			imageView = new MyGridImageView(this.activity, true);
			imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(this.gridView), CListGridView.getCellSize(this.gridView)));
			imageView.setAdjustViewBounds(false);
			imageView.setScaleType(ImageView.ScaleType.CENTER);
		}
        else

			imageView = (MyGridImageView)convertView;

        GalleryImageItem item = (GalleryImageItem)this.items.get(position);
		// Only the width is bounded here; the height passed is 0, next to a square thumbnail URL
		// of the cell size.
		this.activity.imageLoader.loadImage(this.activity, ApiRequest.buildImageUrl(this.activity, item.imageUrl, CListGridView.getCellSize(this.gridView), CListGridView.getCellSize(this.gridView)), imageView, this.activity.defaultImage, CListGridView.getCellSize(this.gridView), 0, null, 0);
		imageView.setClickable(true);
		imageView.setOnClickListener(new GridEntryClickListener(this, item));
		return imageView;
	}
}
