/*
 * Shows a post's HTML in a web view, with up to two tabbed lists below it. init() builds both
 * adapters with a LoadingItem, wires tabs and rows, renders the HTML and selects the first tab.
 * Tab pages load on a thread through WeiboTabLoader, and the post reloads through retryRunnable.
 * Those tasks read and write loadType, the page counters, the adapters and the results through the
 * static accessors.
 */
package cn.zhui.client2669515.view;

import java.util.ArrayList;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.R;
import unnamed.ActionItem;
import unnamed.ApiUrls;
import unnamed.HtmlPage;
import unnamed.ItemDialogClickListener;
import unnamed.LoadingDialog;
import unnamed.LoadingItem;
import unnamed.ResponseStatus;
import unnamed.TabItem;
import unnamed.TabResult;
import unnamed.WeiboDetailRefreshListener;
import unnamed.WeiboDetailUpdateListener;
import unnamed.WeiboHtmlLoader;
import unnamed.WeiboTabLoader;

/**
 * A post's detail page: its HTML over two tabs (the page's first two actions name them and their
 * lists; a tab without its action is not shown), each list loaded a page at a time, its last row
 * loading the next. The toolbar button loads the post again.
 */
public class WeiboDetailPageView extends LinearLayout {
	/** The rows of a tab: TabItem, and a LoadingItem last while more pages are to be had. */
	public static class TabAdapter extends BaseAdapter {
		public ArrayList items = new ArrayList();

		public int getCount() {
			return items.size();
		}

		public Object getItem(int position) {
			return items.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * A row that is not a TabItem is taken to be a LoadingItem and shows its label.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView row = convertView != null ? (TextView) convertView : new TextView(parent.getContext());
			row.setPadding(16, 16, 16, 16);
			Object item = items.get(position);
			row.setText(item instanceof TabItem ? ((TabItem) item).name + ": " + ((TabItem) item).content : ((LoadingItem) item).label);
			return row;
		}
	}

	private BaseActivity activity;
	private ActionItem detailParams;
	private HtmlPage detailResult;
	private TabResult tabResult;
	/**
	 * This is set through setLoading, and showResult clears it.
	 */
	private boolean loading;
	/**
	 * The shown tab, 1 or 2. It picks the adapter, and loadType-1 is the action index in
	 * getItemId.
	 */
	private int loadType = 1;
	/**
	 * The next page to load for each tab. Both start at 1 and are advanced through their setters.
	 */
	private int firstTabPage = 1;
	private int secondTabPage = 1;
	private LoadingDialog loadingDialog;
	/**
	 * A no-argument Handler binds to the looper of the thread that creates the view. renderHtml
	 * posts to it.
	 */
	private Handler handler = new Handler();
	private WeiboHtmlLoader retryRunnable = new WeiboHtmlLoader(this);
	private TabAdapter firstTabAdapter = new TabAdapter();
	private TabAdapter secondTabAdapter = new TabAdapter();
	private WebView webView;
	private ListView listView;

	public WeiboDetailPageView(Context context) {
		super(context);
	}

	/** Shows the post the action's task loaded and loads its first tab. */
	public void init(BaseActivity activity, ActionItem item, HtmlPage page) {
		this.activity = activity;
		detailParams = item;
		detailResult = page;
		loadingDialog = LoadingDialog.create(activity);
		// The layout must be inflated before the findViewById calls below.
		inflate(activity, R.layout.weibo_detail_view, this);
		webView = findViewById(R.id.weibo_web);
		listView = findViewById(R.id.weibo_tab_list);
		// Each tab starts with one LoadingItem row. selectTab reads that as "not loaded yet".
		firstTabAdapter.items.add(new LoadingItem(activity.getString(R.string.label_more)));
		secondTabAdapter.items.add(new LoadingItem(activity.getString(R.string.label_more)));
		Button[] tabs = { findViewById(R.id.weibo_first_tab), findViewById(R.id.weibo_second_tab) };
		for (int i = 0; i < tabs.length; i++) {
			final int type = i + 1;
			// Tabs beyond the page's actions are hidden. Example: one action leaves only the first
			// tab.
			if (i >= page.actionItems.size()) {
				tabs[i].setVisibility(GONE);
				continue;
			}
			tabs[i].setText(((ActionItem) page.actionItems.get(i)).title);
			tabs[i].setOnClickListener(v -> selectTab(type));
		}
		// Only the LoadingItem row reacts, loading the next page of the shown tab.
		listView.setOnItemClickListener((parent, row, position, id) -> {
			if (parent.getAdapter().getItem(position) instanceof LoadingItem)
				loadTab();
		});
		activity.toolbar.setAction(activity.getString(R.string.page_reload_button), new WeiboDetailUpdateListener(this)::onReload);
		activity.resumeCallback = new WeiboDetailRefreshListener(this)::onAction;
		// The HTML is posted, so it loads after init returns.
		renderHtml(this, activity, page.html);
		// Without actions the list is hidden and nothing is loaded.
		if (page.actionItems.isEmpty())
			listView.setVisibility(GONE);
		else
			selectTab(1);
	}

	/** Shows the tab's list; a list not loaded yet loads its first page. */
	private void selectTab(int type) {
		loadType = type;
		// Any type other than 1 selects the second adapter.
		TabAdapter adapter = type == 1 ? firstTabAdapter : secondTabAdapter;
		listView.setAdapter(adapter);
		// The height is measured again after every adapter swap.
		setListViewHeightBasedOnChildren(listView);
		if (adapter.getCount() == 1 && adapter.items.get(0) instanceof LoadingItem)
			loadTab();
	}

	private void loadTab() {
		loadingDialog.show();
		new Thread(new WeiboTabLoader(this)).start();
	}

	/** Gives the list the height of all its rows (it lies in the page's scroll view). */
	public void setListViewHeightBasedOnChildren(ListView list) {
		int height = 0;
		// Each row is built fresh and measured at most the screen width wide (at least 1) with
		// unbounded height.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			row.measure(MeasureSpec.makeMeasureSpec(Math.max(1, activity.screenWidth), MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			height += row.getMeasuredHeight();
		}
		// n rows have n-1 dividers between them. Example: three 50 px rows with a 2 px divider
		// give 150+4 = 154.
		list.getLayoutParams().height = height + list.getDividerHeight() * Math.max(0, list.getAdapter().getCount() - 1);
		list.requestLayout();
	}

	/** Offers the failed status's actions and, unless it forbids, a retry. */
	public void showResult(Activity context, ResponseStatus status) {
		// This resets the loading flag and the dialog before offering choices, so the user can act
		// again.
		loading = false;
		loadingDialog.dismiss();
		CharSequence[] items = CListView.choices(context, status);
		new AlertDialog.Builder(context).setTitle(status.message).setItems(items, new ItemDialogClickListener(this, status, context, items)).show();
	}

	/** Shows the post's HTML (from any thread). */
	public static void renderHtml(WeiboDetailPageView view, BaseActivity activity, String html) {
		// The HTML loads as UTF-8 text/html, with the base URL from ApiUrls for an empty path.
		view.handler.post(() -> view.webView.loadDataWithBaseURL(ApiUrls.getBaseUrl(activity, ""), html, "text/html", "utf-8", null));
	}

	/** Loads the post again. */
	public static void reload(WeiboDetailPageView view, BaseActivity activity) {
		view.loadingDialog.show();
		new Thread(view.retryRunnable).start();
	}

	public static BaseActivity getActivity(WeiboDetailPageView view) {
		return view.activity;
	}

	public static ActionItem getDetailParams(WeiboDetailPageView view) {
		return view.detailParams;
	}

	public static HtmlPage getDetailResult(WeiboDetailPageView view) {
		return view.detailResult;
	}

	public static void setDetailResult(WeiboDetailPageView view, HtmlPage result) {
		view.detailResult = result;
	}

	public static TabResult getTabResult(WeiboDetailPageView view) {
		return view.tabResult;
	}

	public static void setTabResult(WeiboDetailPageView view, TabResult result) {
		view.tabResult = result;
	}

	/** The list of the shown tab: the SourceID of its action. */
	public static String getItemId(WeiboDetailPageView view) {
		// This is valid after selectTab, which only runs for tabs whose action exists.
		return ((ActionItem) view.detailResult.actionItems.get(view.loadType - 1)).sourceId;
	}

	public static int getLoadType(WeiboDetailPageView view) {
		return view.loadType;
	}

	/** The page of the first tab to load next. */
	public static int getFirstTabPage(WeiboDetailPageView view) {
		return view.firstTabPage;
	}

	public static void setFirstTabPage(WeiboDetailPageView view, int page) {
		view.firstTabPage = page;
	}

	/** The page of the second tab to load next. */
	public static int getSecondTabPage(WeiboDetailPageView view) {
		return view.secondTabPage;
	}

	public static void setSecondTabPage(WeiboDetailPageView view, int page) {
		view.secondTabPage = page;
	}

	public static TabAdapter getFirstTabAdapter(WeiboDetailPageView view) {
		return view.firstTabAdapter;
	}

	public static TabAdapter getSecondTabAdapter(WeiboDetailPageView view) {
		return view.secondTabAdapter;
	}

	public static ListView getListView(WeiboDetailPageView view) {
		return view.listView;
	}

	public static LoadingDialog getLoadingDialog(WeiboDetailPageView view) {
		return view.loadingDialog;
	}

	public static Handler getHandler(WeiboDetailPageView view) {
		return view.handler;
	}

	public static WeiboHtmlLoader getRetryRunnable(WeiboDetailPageView view) {
		return view.retryRunnable;
	}

	public static boolean isLoading(WeiboDetailPageView view) {
		return view.loading;
	}

	public static void setLoading(WeiboDetailPageView view, boolean loading) {
		view.loading = loading;
	}
}
