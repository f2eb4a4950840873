package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zhui.client2669515.view.WeShopSelectCityView;

import java.util.ArrayList;

/**
 * Lists city items. Each row's background depends on the view's level and the row's position.
 */
public final class CityAdapter extends BaseAdapter {
	final WeShopSelectCityView view;
	public ArrayList cities = new ArrayList();
	private LayoutInflater inflater;

	public CityAdapter(WeShopSelectCityView view, Context context, ArrayList citys) {
		super();
		this.view = view;
		this.cities = citys;
		this.inflater = ((LayoutInflater) context.getSystemService("layout_inflater"));
	}

	@Override
	public final int getCount() {
		return this.cities.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.cities.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CityItem city = (CityItem) this.cities.get(position);
		// A null item returns convertView unchanged, which may itself be null.
		if (city == null)
			return convertView;

		CityViewHolder holder;
		View row;

		// A row is reused only when its tag holds a CityViewHolder; anything else gets a fresh
		// inflate.
		if ((convertView == null) || (convertView.getTag() == null) || (!(convertView.getTag() instanceof CityViewHolder))) {
			row = this.inflater.inflate(R.layout.city_list_item, null);

			holder = new CityViewHolder(this);
			holder.nameView = row.findViewById(cn.zhui.client2669515.R.id.lblItem);

			row.setTag(holder);
		} else {
			row = convertView;
			holder = (CityViewHolder) convertView.getTag();
		}
		
		// An empty name clears the text a recycled row had.
		if (!city.name.equals(""))
			holder.nameView.setText(city.name);
		else
			holder.nameView.setText("");

		// The touch listener returns false, so the click listener set below still fires.
		row.setOnTouchListener(new CityTouchListener(this, position));

		// Level 1 highlights row 0, and level 2 highlights rows 0 and 1 (the places chosen so far). CityTouchListener repeats
		// this mapping to restore a row after a press, so both must change together.
		switch (WeShopSelectCityView.getLevel(this.view)) {
		case 1:
			if (position == 0)
				row.setBackgroundResource(R.color.city_row_highlight_background);
			else
				row.setBackgroundResource(R.color.city_row_normal_background);
			break;
		// Swapping "#ff" for "#7f" sets alpha to 127 of 255, about half. This works only when the
		// color string starts with "#ff".
		case 2:
			if (position == 0)
				row.setBackgroundResource(R.color.city_row_highlight_background);
			else if (position == 1)
				// Second row uses the highlight color at half opacity
				row.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.view).getString(R.color.city_row_highlight_background).replace("#ff", "#7f")));
			else
				row.setBackgroundResource(R.color.city_row_normal_background);
			break;
		default:
			row.setBackgroundResource(R.color.city_row_normal_background);
		}
		
		row.setOnClickListener(new CityItemClickListener(this, position));

		return row;
	}
}
