/*
 * Calls callback.onLastItem whenever the final row is drawn; subclasses supply the rows through
 * getItemView.
 */
package unnamed;

import java.util.ArrayList;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zhui.client2669515.BaseActivity;

/** A list's adapter that tells its callback when the last row shows; subclasses make the rows. */
public abstract class ListBaseAdapter extends BaseAdapter {
	private AdapterCallback callback;

	/**
	 * Only the callback is kept; the activity and items are not stored here.
	 */
	public ListBaseAdapter(BaseActivity activity, AdapterCallback callback, ArrayList items) {
		this.callback = callback;
	}

	public abstract View getItemView(int position, View convertView, ViewGroup parent);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// This fires on every draw of the last row, so scrolling it back into view fires it again;
		// a null callback skips it.
		if (callback != null && position == getCount() - 1)
			callback.onLastItem();
		return getItemView(position, convertView, parent);
	}
}
