package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2669515.R;
import cn.zhui.client2669515.view.WeShopDetailPageView;

import java.util.List;

/**
 * Adapter with one image cell per list entry. Every cell has the same fixed width-to-height ratio,
 * and each entry must be a String.
 */
public final class ImageListAdapter extends BaseAdapter {
	private List items;
	private LayoutInflater inflater;
	private WeShopDetailPageView activity;
	public ImageListAdapter(WeShopDetailPageView activity, List list) {
		this.activity = activity;
		items = list;
		inflater = LayoutInflater.from(WeShopDetailPageView.b(activity));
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
		// Only new rows are inflated and sized. Recycled rows reuse the ImageView stored as their
		// tag.
		if (convertView == null) {
			itemView = inflater.inflate(2130903114, null);
			imageView = (ImageView)itemView.findViewById(R.id.weshopdetailpic_img);
			imageView.getLayoutParams().width = WeShopDetailPageView.b(activity).l;
			// Height is width * 739 / 1000 in integer math, so a width of 720 gives 532.
			imageView.getLayoutParams().height = WeShopDetailPageView.b(activity).l * 739 / 1000;
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			itemView.setTag(imageView);
		} else {
			imageView = (ImageView)convertView.getTag();
			itemView = convertView;
		}
		// The same width and height go to both the request and the loader, so the image is fetched
		// at the cell's size.
		WeShopDetailPageView.b(activity).h.a(WeShopDetailPageView.b(activity), ApiRequest.a(WeShopDetailPageView.b(activity), (String)items.get(position), WeShopDetailPageView.b(activity).l, WeShopDetailPageView.b(activity).l * 739 / 1000), imageView, WeShopDetailPageView.b(activity).i, WeShopDetailPageView.b(activity).l, WeShopDetailPageView.b(activity).l * 739 / 1000, null, 0);
		return itemView;
	}
}
