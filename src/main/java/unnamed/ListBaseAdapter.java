package unnamed;

import java.util.ArrayList;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zhui.client2669515.BaseActivity;

/** The base of the paged lists' adapters: each row is the subclass's getItemView. */
public abstract class ListBaseAdapter extends BaseAdapter {
	protected BaseActivity activity;
	protected AdapterCallback callback;
	protected ArrayList data;

	public ListBaseAdapter(BaseActivity activity, AdapterCallback callback, ArrayList data) {
		this.activity = activity;
		this.callback = callback;
		this.data = data;
	}

	public abstract View getItemView(int position, View convertView, ViewGroup parent);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getItemView(position, convertView, parent);
	}
}
