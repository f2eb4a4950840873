/*
 * Binds category ActionItems to list_category_row rows for a CListGalleryView. It tints the title
 * of the row at the view's selected index, sets a badge icon by badgeType, and attaches a
 * CategoryClickListener to the title. A recycled row is reused whenever it has a tag, and every
 * visible field is rebound on each call.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2669515.view.CListGalleryView;

import java.util.ArrayList;

public final class CategoryAdapter extends BaseAdapter {
  final CListGalleryView view;
  private ArrayList items;
  private LayoutInflater inflater;

  public CategoryAdapter(CListGalleryView view, ArrayList items)
  {
    this.view = view;
    this.items = items;
    // The inflater is fetched from the gallery view's activity once and reused for every row.
    inflater = ((LayoutInflater)CListGalleryView.getActivity(view).getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }

  @Override
  public final int getCount()
  {
    return items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return items.get(position);
  }

  @Override
  public final long getItemId(int id)
  {
    // The position itself serves as the row id.
    return id;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    View convertView2;
    ActionItem item = (ActionItem)items.get(position);
    // A null item gets no binding and the recycled view is returned untouched.
    if (item == null)
    {
      convertView2 = convertView;
    }
    else
    {
      CategoryHolder holder;
      // Any non-null tag is cast to CategoryHolder, so recycled rows must come from this adapter.
      if ((convertView != null) && (convertView.getTag() != null))
      {
        holder = (CategoryHolder)convertView.getTag();
        convertView2 = convertView;
      }
      else
      {
        holder = new CategoryHolder(this);
        convertView2 = inflater.inflate(R.layout.list_category_row, null);
        holder.title = ((TextView)convertView2.findViewById(R.id.list_row_title_text));
        holder.icon = ((ImageView)convertView2.findViewById(R.id.list_row_badge_icon));
        convertView2.setTag(holder);
      }

      // highlight the selected category
      if (CListGalleryView.getSelectedIndex(view) == position)
        holder.title.setTextColor(view.getResources().getColor(R.color.category_title_selected_text));
      else
        holder.title.setTextColor(view.getResources().getColor(R.color.category_title_normal_text));
      // Only badge types 10 and 11 set an icon; any other type clears it.
      if (item.badgeType == 10)
        holder.icon.setImageResource(R.drawable.list_badge_type10_icon);
      else if (item.badgeType == 11)
        holder.icon.setImageResource(R.drawable.list_badge_type11_icon);
      else
        holder.icon.setImageDrawable(null);
      // A new listener on each bind ties the title to the item currently in this row.
      holder.title.setText(item.title);
      holder.title.setOnClickListener(new CategoryClickListener(this, item));
    }
    return convertView2;
  }
}
