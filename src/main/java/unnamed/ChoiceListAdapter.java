/*
 * Adapter that turns a list of ActionItem objects into title rows for a CListGridView, reusing row
 * views through a ChoiceViewHolder kept in each view's tag. A row's text colour depends on whether
 * its position equals the grid's selected index. Each title gets a ChoiceClickListener, so tapping
 * it selects that item and reloads the grid, and the reload calls getView again with the new
 * colours.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2669515.view.CListGridView;

import java.util.ArrayList;

public final class ChoiceListAdapter extends BaseAdapter
{
	final CListGridView gridView;
	/**
	 * The list reference is stored as given; getCount, getItem and getView all read it, so it must
	 * hold ActionItem entries or null.
	 */
	private ArrayList items;
	private LayoutInflater inflater;

	public ChoiceListAdapter(CListGridView gridView, ArrayList items)
	{
		this.gridView = gridView;
		this.items = items;
		// The inflater comes from the grid's owner context, is fetched once here and is used for
		// each new row.
		this.inflater = ((LayoutInflater)CListGridView.getOwnerContext(gridView).getSystemService("layout_inflater"));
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
		ActionItem item = (ActionItem)this.items.get(position);

		ChoiceViewHolder holder = null;

		// A null entry builds no row: the recycled view, which may itself be null, is handed back
		// unchanged.
		if (item == null)
			return convertView;
		else
		{
			// A recycled view without a tag is treated like no view at all, since the holder lives
			// in the tag.
			if ((convertView == null) || (convertView.getTag() == null))
			{
				holder = new ChoiceViewHolder(this);
				convertView = this.inflater.inflate(R.layout.list_category_row, null);
				holder.titleView = ((TextView)convertView.findViewById(R.id.list_row_title_text));
				holder.iconView = ((ImageView)convertView.findViewById(R.id.list_row_badge_icon));
				convertView.setTag(holder);
			}
           else
				holder = (ChoiceViewHolder)convertView.getTag();

            // the selected entry gets a different text colour
            if (CListGridView.getSelectedIndex(this.gridView) == position)

				holder.titleView.setTextColor(this.gridView.getResources().getColor(R.color.category_title_selected_text));

            else
				holder.titleView.setTextColor(this.gridView.getResources().getColor(R.color.category_title_normal_text));

            // Choice types 10 and 11 each have their own icon. Any other type clears the icon view.
            if (item.choiceType == 10)

				holder.iconView.setImageResource(R.drawable.list_badge_type10_icon);

            else if (item.choiceType == 11)

				holder.iconView.setImageResource(R.drawable.list_badge_type11_icon);

            else
				holder.iconView.setImageDrawable(null);

			holder.titleView.setText(item.title);
			// A new listener is set on each bind, so a reused row always reports the item it
			// currently shows.
			holder.titleView.setOnClickListener(new ChoiceClickListener(this, item));
		}

		return convertView;
	}
}
