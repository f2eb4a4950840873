/*
 * Feeds the personal center list. Each position holds a PageItem whose content is a
 * PersonalCenterItem, and each row shows a fixed icon, the entry's title and its detail. Rows are
 * recycled through a PersonalCenterItemHolder stored as the row's tag. The one
 * PersonalCenterHolder built in the constructor is shared by every row's click listener, so all
 * taps dispatch with the same activity and flag the same center view.
 */
package unnamed;

import java.util.ArrayList;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.R;
import cn.zhui.client2669515.view.WeShopPersonalCenterView;

/** The personal center's entries: title and detail; a tap opens the entry's action. */
public final class PersonalCenterItemAdapter extends BaseAdapter {
	/**
	 * This is the caller's list itself, not a copy.
	 */
	ArrayList items;
	private BaseActivity activity;
	private PersonalCenterHolder holder;
	private WeShopPersonalCenterView view;

	public PersonalCenterItemAdapter(WeShopPersonalCenterView view, BaseActivity activity, ArrayList items) {
		this.view = view;
		this.activity = activity;
		this.items = items;
		holder = new PersonalCenterHolder(activity, view);
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * The position doubles as the id, so an id follows the position, not the entry.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		PersonalCenterItemHolder rowHolder;
		// A row is inflated only when there is no recycled one. attachToRoot false leaves it to
		// the list to add the row.
		if (row == null) {
			row = LayoutInflater.from(activity).inflate(R.layout.personal_center_row, parent, false);
			rowHolder = new PersonalCenterItemHolder(view);
			rowHolder.row = row.findViewById(R.id.personal_center_row);
			rowHolder.icon = row.findViewById(R.id.personal_center_row_icon);
			rowHolder.title = row.findViewById(R.id.personal_center_row_title);
			rowHolder.detail = row.findViewById(R.id.personal_center_row_detail);
			row.setTag(rowHolder);
		}
		// The holder is read back from the tag on both paths, so a recycled row reuses the views
		// that were found when it was first inflated.
		rowHolder = (PersonalCenterItemHolder) row.getTag();
		// The cast assumes that every element is a PageItem. Any other element throws
		// ClassCastException.
		PersonalCenterItem item = ((PageItem) items.get(position)).content;
		rowHolder.icon.setImageResource(R.drawable.menu_type101_icon);
		rowHolder.title.setText(item.title);
		// A null detail (key absent) shows as empty text.
		rowHolder.detail.setText(item.detail);
		// A new listener is set on every bind, so a recycled row acts on the entry it shows now,
		// not on the entry it showed before.
		rowHolder.row.setOnClickListener(new PersonalCenterItemClickListener(holder, item));
		return row;
	}
}
