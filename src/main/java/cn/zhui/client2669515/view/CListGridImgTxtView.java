/*
 * Shows an action's list entries as cells in a GridView, filling one items list that the adapter
 * reads. init builds the grid, wires the scroll listener, resume callback and toolbar reload, then
 * shows the first page it was given without fetching. Later pages and reloads run loadTask on a
 * new thread, which fetches page pageIndex and posts the result to the activity's handler, so show
 * always runs on the UI thread. The loading flag is set before each fetch and cleared in show or
 * on failure, and it keeps scroll callbacks from starting overlapping loads. reset decides whether
 * show replaces the list or appends to it.
 */
package cn.zhui.client2669515.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiRequest;
import unnamed.GridReloadCallback;
import unnamed.GridReloadListener;
import unnamed.GridScrollListener;
import unnamed.GridUpdateCallback;
import unnamed.ListData;
import unnamed.ListEntryAdapter;
import unnamed.LoadingDialog;

/**
 * A list as a grid of cells, two a row, each a square image with title and summary: a cell opens
 * its entry; scrolled to its end the grid loads the next page until the last.
 */
public class CListGridImgTxtView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem item;
	private ListData listData;
	/**
	 * The adapter gets this same list at init and after each page, so it is changed in place and
	 * never replaced.
	 */
	private ArrayList items = new ArrayList();
	private ListEntryAdapter adapter;
	private LoadingDialog loadingDialog;
	private int pageIndex = 1;
	/**
	 * -1 until a position is recorded; reload puts it back to -1 together with the page index.
	 */
	private int lastFirstVisibleItem = -1;
	private boolean loading, reset;
	private Runnable loadTask = new Runnable() {
		public void run() {
			try {
				// pageIndex is read when the thread runs, so callers set it before starting the
				// thread, as reload and nextPage do.
				final ListData data = ApiRequest.loadList(activity, item, "", pageIndex, 0, false);
				activity.handler.post(new Runnable() {
					public void run() {
						show(data);
					}
				});
			} catch (final Exception e) {
				// On any failure the flag and dialog are reset on the UI thread as well; otherwise
				// loading would stay true and no further page could start.
				activity.handler.post(new Runnable() {
					public void run() {
						loading = false;
						loadingDialog.dismiss();
						ActionDispatcher.showError(activity, e.getMessage(), null);
					}
				});
			}
		}
	};

	public CListGridImgTxtView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, ActionItem item, ListData data) {
		init(activity, item, data, 3);
	}

	/** The cells in the adapter's style: 3 two a row, 4 one a row as wide as the screen. */
	protected void init(BaseActivity activity, ActionItem item, ListData data, int style) {
		this.activity = activity;
		this.item = item;
		LayoutInflater.from(activity).inflate(R.layout.list_grid_view, this);
		findViewById(R.id.list_categories).setVisibility(GONE);
		GridView grid = findViewById(R.id.list_grid);
		// Style 3 gives two columns; any other style, such as 4, gives one.
		grid.setNumColumns(style == 3 ? 2 : 1);
		adapter = new ListEntryAdapter(this, activity, style, items);
		grid.setAdapter(adapter);
		grid.setOnScrollListener(new GridScrollListener(this));
		loadingDialog = LoadingDialog.create(activity);
		// Replaces any resume callback the activity already had, so only the last view set up
		// hears resumes.
		activity.resumeCallback = new GridUpdateCallback(this);
		final GridReloadListener reload = new GridReloadCallback(this);
		activity.toolbar.setAction(activity.getString(R.string.list_reload_button), reload::onReload);
		// reset is still false here, so the first page is appended to the empty list.
		show(data);
	}

	/** Adds the page's entries, in place of the old after a reset. */
	private void show(ListData data) {
		loading = false;
		loadingDialog.dismiss();
		// A failed page leaves listData and items untouched, so the page count still comes from
		// the last good page.
		if (!data.status.success) {
			ActionDispatcher.showMessage(activity, data.status.message, data.status);
			return;
		}
		listData = data;
		// show never clears reset: after a reload every later page also replaces the list until
		// setReset(view, false) is called.
		if (reset)
			items.clear();
		items.addAll(data.entries);
		adapter.setItems(items);
	}

	/** Lists the action again from page 1. */
	public static void reload(CListGridImgTxtView view) {
		view.reset = true;
		view.pageIndex = 1;
		view.lastFirstVisibleItem = -1;
		// Set before the thread starts, so a scroll during the fetch cannot start a second one.
		view.loading = true;
		view.loadingDialog.show();
		new Thread(view.loadTask).start();
	}

	/** Marks the next page loading at once, so a second scroll callback does not load it again. */
	public static void nextPage(CListGridImgTxtView view) {
		view.pageIndex++;
		view.loading = true;
	}

	public static ListEntryAdapter getAdapter(CListGridImgTxtView view) {
		return view.adapter;
	}

	public static ArrayList getItems(CListGridImgTxtView view) {
		return view.items;
	}

	public static int getLastFirstVisibleItem(CListGridImgTxtView view) {
		return view.lastFirstVisibleItem;
	}

	public static void setLastFirstVisibleItem(CListGridImgTxtView view, int position) {
		view.lastFirstVisibleItem = position;
	}

	public static Runnable getLoadTask(CListGridImgTxtView view) {
		return view.loadTask;
	}

	public static LoadingDialog getLoadingDialog(CListGridImgTxtView view) {
		return view.loadingDialog;
	}

	public static int getPageCount(CListGridImgTxtView view) {
		return view.listData.pageInfo.total;
	}

	public static int getPageIndex(CListGridImgTxtView view) {
		return view.pageIndex;
	}

	public static boolean isLoading(CListGridImgTxtView view) {
		return view.loading;
	}

	public static void setReset(CListGridImgTxtView view, boolean reset) {
		view.reset = reset;
	}
}
