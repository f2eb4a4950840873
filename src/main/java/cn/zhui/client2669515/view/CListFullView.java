package cn.zhui.client2669515.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.R;
import unnamed.ActionItem;
import unnamed.ListData;
import unnamed.MapAdapter;

/** A list of its entries' images as wide as the screen, each with its title: a cell opens its entry. */
public class CListFullView extends LinearLayout {
	public CListFullView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, ActionItem item, ListData data) {
		LayoutInflater.from(activity).inflate(R.layout.list_view, this);
		((ListView) findViewById(R.id.list_entries)).setAdapter(new MapAdapter(this, activity, 4, data.entries));
	}
}
