package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2669515.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * Adapter of PicDetail thumbnails, each an eighth of the screen width square. Tapping one dispatches an action
 * for it.
 */
public final class ThumbAdapter extends BaseAdapter {
	private ArrayList items;
    final WeShopDetailPageView detailView;

	public ThumbAdapter(WeShopDetailPageView detailView, ArrayList list) {
		super();
		this.detailView = detailView;
		items = list;
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		View retv = convertView;
		final PicDetail pic = (PicDetail)items.get(position);
		// A null entry returns convertView unchanged, which may itself be null.
		if (pic == null)
			return retv;
		
		// A new ImageView is built on every call, and convertView is never reused.
		ImageView thumb = new ImageView(WeShopDetailPageView.getActivity(detailView));
		thumb.setLayoutParams(new AbsListView.LayoutParams(WeShopDetailPageView.getActivity(detailView).screenWidth/8,WeShopDetailPageView.getActivity(detailView).screenWidth/8));
		// The load size comes from the grid's width and the cell size from the screen width; both are divided by 8.
		WeShopDetailPageView.getActivity(detailView).imageLoader.loadImage(WeShopDetailPageView.getActivity(detailView), pic.url, thumb, null, WeShopDetailPageView.getThumbGrid(detailView).getWidth()/8, WeShopDetailPageView.getThumbGrid(detailView).getWidth()/8, null, 0);
		thumb.setOnClickListener(new ThumbClickListener(this, pic));
		
		return thumb;
	}
}
