/*
 * Shows a list of messages under a button. init builds both and fetches the first page at once
 * through a HistoryLoader, which the button reuses for every later page. The loader reads the page
 * to ask for from getNextPage and hands results back through addOlder. That method puts each page
 * at the top of the list and advances the page counter.
 */
package cn.zhui.client2669515.view;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.R;
import unnamed.HistoryLoader;

/** The user's messages (ActionID 262), newest at the bottom; the button above loads older ones. */
public class WeShopMessageHistroyListView extends LinearLayout {
	private BaseActivity activity;
	private final ArrayList messages = new ArrayList();
	private ArrayAdapter adapter;
	private Button olderButton;
	/**
	 * Pages count from 1; addOlder advances this after every page it receives.
	 */
	private int nextPage = 1;

	public WeShopMessageHistroyListView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void init(BaseActivity activity) {
		this.activity = activity;
		HistoryLoader loader = new HistoryLoader(this);
		olderButton = new Button(activity);
		olderButton.setText(R.string.message_history_older);
		olderButton.setOnClickListener(v -> loader.loadHistory());
		addView(olderButton);
		ListView list = new ListView(activity);
		list.setId(R.id.message_history_list);
		adapter = new ArrayAdapter(activity, android.R.layout.simple_list_item_1, messages);
		list.setAdapter(adapter);
		// Height 0 with weight 1 lets the list take all the space the button leaves.
		addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		loader.loadHistory();
	}

	public static BaseActivity getActivity(WeShopMessageHistroyListView view) {
		return view.activity;
	}

	public static int getNextPage(WeShopMessageHistroyListView view) {
		return view.nextPage;
	}

	/** Puts the older messages above those shown; after the last page the button goes. */
	public static void addOlder(WeShopMessageHistroyListView view, ArrayList older, boolean last) {
		// Inserting at index 0 keeps the page's own order, e.g. shown [c, d] plus older [a, b]
		// gives [a, b, c, d].
		view.messages.addAll(0, older);
		view.adapter.notifyDataSetChanged();
		view.nextPage++;
		view.olderButton.setVisibility(last ? GONE : VISIBLE);
	}
}
