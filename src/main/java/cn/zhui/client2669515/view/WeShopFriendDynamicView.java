/*
 * Shows a paged friends' feed and keeps its rows in one list that the view and its adapter share,
 * so entries added through appendItems appear once the adapter is told. init takes the first page,
 * which was fetched elsewhere, and the query parameter from the activity's action. A pull starts a
 * ReloadTask thread, but only when the network is up. Reaching the end raises pageIndex before a
 * LoadMoreTask thread runs. Those tasks work on the view through the static accessors and call
 * finishLoading to stop the list's indicators.
 */
package cn.zhui.client2669515.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.component.XListView;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.DisplayUtil;
import unnamed.FeedItem;
import unnamed.LoadMoreTask;
import unnamed.PageResponse;
import unnamed.ReloadTask;
import unnamed.StopRefreshTask;

/**
 * The friends' feed of a filter (ActionID 232, actionParam "FilterType=3"), 20 a page: pull to
 * refresh, more at the end; tapping an entry opens its user's page.
 */
public class WeShopFriendDynamicView extends LinearLayout implements XListView.IXListViewListener {
	private BaseActivity activity;
	private String queryId;
	private XListView listView;
	/**
	 * Final, and handed to the adapter by reference, so the adapter's dataList and this list are
	 * the same object. Change its contents; do not replace the list.
	 */
	private final ArrayList items = new ArrayList();
	private FeedAdapter adapter;
	private int pageIndex, pageTotal;

	/** The feed's rows: a user's name and what they posted. */
	public static class FeedAdapter extends BaseAdapter {
		public ArrayList dataList;
		private final Context context;

		FeedAdapter(Context context, ArrayList dataList) {
			this.context = context;
			this.dataList = dataList;
		}

		public int getCount() {
			return dataList.size();
		}

		public Object getItem(int position) {
			return dataList.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row is reused only when it is a TextView; any other convertView is
			// ignored and a new TextView is made.
			TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
			FeedItem item = (FeedItem) dataList.get(position);
			row.setPadding(16, 16, 16, 16);
			// A null body still shows the name and the colon, e.g. user X with no body gives "X:
			// ".
			row.setText(item.user.name + ": " + (item.detail.body == null ? "" : item.detail.body));
			return row;
		}
	}

	public WeShopFriendDynamicView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void init(BaseActivity activity, PageResponse page) {
		this.activity = activity;
		queryId = activity.actionItem.actionParam;
		listView = new XListView(activity);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		listView.setXListViewListener(this);
		items.addAll(page.items);
		pageIndex = page.paging.page;
		pageTotal = page.paging.total;
		// The feed counts as ended when the page number equals the total, e.g. page 1 of 1 turns
		// loading more off at once, while page 1 of 3 keeps it on.
		listView.isLastPage = pageIndex == pageTotal;
		adapter = new FeedAdapter(activity, items);
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(!listView.isLastPage);
		// The tapped entry is read from the parent. Its user's id is appended to the parameter of
		// a new action with ID 200009, which the dispatcher then opens.
		listView.setOnItemClickListener((parent, row, position, id) -> {
			ActionItem item = new ActionItem();
			item.actionId = 200009;
			item.actionParam = "&hpUid=" + ((FeedItem) parent.getItemAtPosition(position)).user.userId;
			ActionDispatcher.dispatch(activity, item, null);
		});
	}

	@Override
	public void onRefresh() {
		// With no network no reload runs; a StopRefreshTask is posted to the activity's handler so
		// the pull indicator still ends.
		if (DisplayUtil.isNetworkAvailable(activity))
			new Thread(new ReloadTask(this)).start();
		else
			activity.handler.post(new StopRefreshTask(this));
	}

	@Override
	public void onLoadMore() {
		// Raised before the task starts, so the task reads the next page number through
		// getPageIndex.
		pageIndex++;
		new Thread(new LoadMoreTask(this)).start();
	}

	/** Ends a refresh or a load; more loads only while pages remain. */
	public static void finishLoading(WeShopFriendDynamicView view) {
		// Both indicators stop because this one call ends either a refresh or a load. isLastPage
		// must already hold the new state before the load switch is set from it.
		view.listView.stopRefresh();
		view.listView.stopLoadMore();
		view.listView.setPullLoadEnable(!view.listView.isLastPage);
	}

	public static void appendItems(WeShopFriendDynamicView view, ArrayList items) {
		// Only adds to the shared list; the adapter is not notified here.
		view.items.addAll(items);
	}

	public static FeedAdapter getAdapter(WeShopFriendDynamicView view) {
		return view.adapter;
	}

	public static ArrayList getItems(WeShopFriendDynamicView view) {
		return view.items;
	}

	public static XListView getListView(WeShopFriendDynamicView view) {
		return view.listView;
	}

	public static Handler getHandler(WeShopFriendDynamicView view) {
		return view.activity.handler;
	}

	public static String getQueryId(WeShopFriendDynamicView view) {
		return view.queryId;
	}

	public static int getPageIndex(WeShopFriendDynamicView view) {
		return view.pageIndex;
	}

	public static void setPageIndex(WeShopFriendDynamicView view, int index) {
		view.pageIndex = index;
	}

	public static int getPageTotal(WeShopFriendDynamicView view) {
		return view.pageTotal;
	}

	public static void setPageTotal(WeShopFriendDynamicView view, int total) {
		view.pageTotal = total;
	}
}
