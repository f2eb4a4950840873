package unnamed;

import java.util.ArrayList;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2669515.view.WeShopOrderCartView;

/** The rows of the order: each shop's lines followed by its freight (the group's first row). */
public final class CartAddressAdapter extends BaseAdapter {
	private ArrayList rows = new ArrayList();
	private WeShopOrderCartView view;

	public CartAddressAdapter(WeShopOrderCartView view) {
		this.view = view;
		notifyDataSetChanged();
	}

	@Override
	public void notifyDataSetChanged() {
		rows.clear();
		for (Object group : view.itemGroups) {
			rows.addAll(((ArrayList) group).subList(1, ((ArrayList) group).size()));
			rows.add(((ArrayList) group).get(0));
		}
		super.notifyDataSetChanged();
	}

	public int getCount() {
		return rows.size();
	}

	public Object getItem(int position) {
		return rows.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView : LayoutInflater.from(parent.getContext()).inflate(cn.zhui.client2669515.R.layout.order_cart_row, parent, false);
		((TextView) row.findViewById(cn.zhui.client2669515.R.id.order_cart_row_label)).setText(((CartItemRow) rows.get(position)).label);
		((TextView) row.findViewById(cn.zhui.client2669515.R.id.order_cart_row_value)).setText(((CartItemRow) rows.get(position)).value);
		return row;
	}
}
