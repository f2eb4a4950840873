/*
 * Adapter that shows the grid's list entries as square image cells, each sized to the grid's cell
 * size on both sides and bound to a GridImageClickListener for its ListEntry. The image is loaded
 * with both width and height bounded to the cell size, and no scale type is set on the cell.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.component.MyGridImageView;
import cn.zhui.client2669515.view.CListGridView;

import java.util.ArrayList;

public final class GridImageAdapter extends BaseAdapter
{
	private CListGridView gridView;
	ArrayList items;
	BaseActivity activity;

	public GridImageAdapter(CListGridView gridView, BaseActivity activity)
	{
		this.gridView = gridView;
		// The entry list is fetched once from the grid; every adapter method reads this same
		// reference.
		this.items = CListGridView.getListEntries(this.gridView);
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
		ListEntry entry = (ListEntry)this.items.get(position);

		MyGridImageView imageView;

		if (convertView == null)
		{
			// A null entry returns null only when no view is recycled.
			if (entry == null)
				return null;

			imageView = new MyGridImageView(this.activity, true);
			imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(this.gridView), CListGridView.getCellSize(this.gridView)));
			imageView.setAdjustViewBounds(false);
		}
		else
			imageView = (MyGridImageView)convertView;

		this.activity.imageLoader.loadImage(this.activity, ApiRequest.buildImageUrl(this.activity, entry.imageUrl, CListGridView.getCellSize(this.gridView), CListGridView.getCellSize(this.gridView)), imageView, this.activity.defaultImage, CListGridView.getCellSize(this.gridView), CListGridView.getCellSize(this.gridView), null, 0);

		imageView.setClickable(true);
		imageView.setOnClickListener(new GridImageClickListener(this, entry));

		return imageView;
	}
}
