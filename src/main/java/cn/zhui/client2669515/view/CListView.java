/*
 * Shows an action's list as a ListView one page at a time, and through create picks the view class
 * for any list screen. init inflates the layout, passes scroll events to ScrollLoadListener,
 * registers result, resume and reload callbacks on the activity, then runs ListUpdater once to
 * show the page it was given. Later pages and reloads run the one ListLoader on a new thread; the
 * helper classes work on this view's entries and galleryItems lists, pageIndex and flags through
 * the static accessors, and postListUpdate sends ListUpdater back through handler. loading, set by
 * nextPage before a thread starts, keeps a page from loading twice.
 */
package cn.zhui.client2669515.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.R;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.DismissClickListener;
import unnamed.GridReloadListener;
import unnamed.HomeClickListener;
import unnamed.ListData;
import unnamed.ListDialogClickListener;
import unnamed.ListEntryAdapter;
import unnamed.ListLoader;
import unnamed.ListUpdater;
import unnamed.RefreshCallback;
import unnamed.ReloadCallback;
import unnamed.ResponseStatus;
import unnamed.ScrollListener;
import unnamed.ScrollLoadListener;

/**
 * A list of an action's entries (rows of image, title and summary), a page at a time: scrolled to
 * its end it loads the next page until the last.
 */
public class CListView extends LinearLayout {
	/**
	 * Created with the view, so it posts to the looper of the thread that built it; postListUpdate
	 * sends ListUpdater through it.
	 */
	public Handler handler = new Handler();
	private BaseActivity activity;
	private ActionItem item;
	private ListData listData;
	/**
	 * reload clears both lists in place, so an adapter that holds them sees the change after
	 * notifyDataSetChanged.
	 */
	private ArrayList entries = new ArrayList();
	private ArrayList galleryItems = new ArrayList();
	private ListView listView;
	private View footerView;
	private TextView noticeView;
	private ListEntryAdapter entryAdapter;
	/**
	 * One runnable serves every fetch; each load starts it on a new thread.
	 */
	private ListLoader loader = new ListLoader(this);
	private int pageIndex = 1;
	/**
	 * -1 means no position recorded; reload resets it.
	 */
	private int lastScrollPosition = -1;
	/**
	 * firstLoad starts true and loadNextPage clears it; refresh turns true on a reload and nothing
	 * here clears it; helpers read all of them through the accessors.
	 */
	private boolean loading, clearPending, firstLoad = true, refresh;

	public CListView(Context context) {
		super(context);
	}

	/**
	 * The view of a list screen by the action's view type (a map list is the plain list while maps
	 * are off); null for the types other screens show.
	 */
	public static View create(BaseActivity activity, ActionItem item, ListData data) {
		// Chooses the view by item.viewType; every branch that makes a view initialises it before
		// returning.
		switch (item.viewType) {
		// Types 1 to 4 give the image grid, gallery, image-and-text grid and full views, each with
		// the same arguments.
		case 1:
			CListGridView grid = new CListGridView(activity);
			grid.init(activity, item, data);
			return grid;
		case 2:
			CListGalleryView gallery = new CListGalleryView(activity);
			gallery.init(activity, item, data);
			return gallery;
		case 3:
			CListGridImgTxtView cells = new CListGridImgTxtView(activity);
			cells.init(activity, item, data);
			return cells;
		case 4:
			CListFullView full = new CListFullView(activity);
			full.init(activity, item, data);
			return full;
		// These are the shake screen's types from CShakeView, so no list view is made and the
		// caller gets null.
		case 11:
		case 12:
		case 18:
		case 19:
			return null;
		case 10:
			// Compared as a string, so only exactly "1" turns maps on.
			if (activity.getString(R.string.config_map_enabled).equals("1")) {
				CListMapView map = new CListMapView(activity);
				map.init(activity, data);
				return map;
			}
			// Without maps a map list shows as the plain list.
		default:
			// Also reached by any type not named above, such as 0 or 5.
			CListView list = new CListView(activity);
			list.init(activity, item, data);
			return list;
		}
	}

	/** Shows the page the task loaded; hears the screen's results, resumes and reloads. */
	public void init(BaseActivity activity, ActionItem item, ListData data) {
		this.activity = activity;
		this.item = item;
		listData = data;
		LayoutInflater.from(activity).inflate(R.layout.list_view, this);
		noticeView = findViewById(R.id.list_notice);
		listView = findViewById(R.id.list_entries);
		footerView = findViewById(R.id.list_footer);
		// The anonymous listener passes only the three scroll positions on; scroll state changes
		// are ignored.
		final ScrollListener scrollListener = new ScrollLoadListener(this);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
				scrollListener.onScroll(firstVisible, visibleCount, totalCount);
			}
		});
		// These three assignments replace any result, resume and reload handlers the activity
		// already had.
		activity.activityResultCallback = new ActivityResultListener(this, item);
		activity.resumeCallback = new RefreshCallback(this);
		final GridReloadListener reload = new ReloadCallback(this);
		activity.toolbar.setAction(activity.getString(R.string.list_reload_button), reload::onReload);
		// Runs once on the calling thread to show the first page from listData; later pages come
		// through postListUpdate.
		new ListUpdater(this).run();
	}

	/** Offers the status's actions and, unless it forbids, a retry. */
	public void showStatus(Activity activity, ResponseStatus status) {
		// The same array fills the dialog and goes to the click listener, so a clicked index
		// matches the item shown.
		CharSequence[] choices = choices(activity, status);
		new AlertDialog.Builder(activity).setTitle(status.message).setItems(choices, new ListDialogClickListener(this, status, activity, choices))
				.setNegativeButton(R.string.dialog_close_button, new DismissClickListener(this)).show();
	}

	/** The titles of the status's actions, then a retry unless the status forbids it. */
	static CharSequence[] choices(Context context, ResponseStatus status) {
		ArrayList<CharSequence> choices = new ArrayList<CharSequence>();
		// Action titles come first, in order: with two actions and retry allowed, index 2 is the
		// retry.
		for (Object action : status.actions)
			choices.add(((ActionItem) action).title);
		if (!status.noRetry)
			choices.add(context.getString(R.string.dialog_retry_button));
		// No actions and noRetry set give an empty array, so the dialog shows only its close
		// button.
		return choices.toArray(new CharSequence[0]);
	}

	/** The list has no rows: the notice says why, and a button leads home. */
	public void showEmpty(String notice) {
		noticeView.setText(notice);
		noticeView.setVisibility(VISIBLE);
		View home = findViewById(R.id.list_home);
		home.setOnClickListener(new HomeClickListener(this));
		home.setVisibility(VISIBLE);
	}

	/** The notice above the rows, if the page has one. */
	public static void showHeader(CListView view, String notice) {
		view.noticeView.setText(notice);
		// An empty notice hides the view; the notice must not be null, since equals is called on
		// it.
		view.noticeView.setVisibility(notice.equals("") ? GONE : VISIBLE);
	}

	/** Lists the action again from page 1. */
	public static void reload(CListView view, BaseActivity activity) {
		view.entries.clear();
		view.galleryItems.clear();
		// The shown adapter holds these lists; there is none while no page has had rows.
		if (view.listView.getAdapter() != null)
			((BaseAdapter) view.listView.getAdapter()).notifyDataSetChanged();
		// Page index and scroll position return to their start before the loader thread reads
		// them.
		view.pageIndex = 1;
		view.lastScrollPosition = -1;
		view.refresh = true;
		// Unlike loadNextPage, this neither sets loading nor shows the footer.
		new Thread(view.loader).start();
	}

	public static void postListUpdate(CListView view) {
		view.handler.post(new ListUpdater(view));
	}

	/** Loads the next page unless the last is in or a page is loading. */
	public static void loadNextPage(CListView view) {
		// getPageCount reads the total of the latest page, so on page 3 of 3 nothing loads.
		if (view.pageIndex < getPageCount(view) && !view.loading) {
			view.firstLoad = false;
			// nextPage must come before the thread starts so the loader reads the new index.
			nextPage(view);
			// The next page loads off the UI thread while the footer shows progress.
			view.footerView.setVisibility(VISIBLE);
			new Thread(view.loader).start();
		}
	}

	/** Marks the next page loading at once, so a second scroll callback does not load it again. */
	public static void nextPage(CListView view) {
		view.pageIndex++;
		view.loading = true;
	}

	public static BaseActivity getActivity(CListView view) {
		return view.activity;
	}

	public static ArrayList getEntries(CListView view) {
		return view.entries;
	}

	public static ArrayList getGalleryItems(CListView view) {
		return view.galleryItems;
	}

	public static View getFooterView(CListView view) {
		return view.footerView;
	}

	public static ListView getListView(CListView view) {
		return view.listView;
	}

	public static ListLoader getLoader(CListView view) {
		return view.loader;
	}

	public static ListData getListData(CListView view) {
		return view.listData;
	}

	public static void setListData(CListView view, ListData data) {
		view.listData = data;
	}

	public static ListEntryAdapter getEntryAdapter(CListView view) {
		return view.entryAdapter;
	}

	public static void setEntryAdapter(CListView view, ListEntryAdapter adapter) {
		view.entryAdapter = adapter;
	}

	public static int getPageIndex(CListView view) {
		return view.pageIndex;
	}

	public static int getPageCount(CListView view) {
		return view.listData.pageInfo.total;
	}

	public static int getLastScrollPosition(CListView view) {
		return view.lastScrollPosition;
	}

	public static void setLastScrollPosition(CListView view, int position) {
		view.lastScrollPosition = position;
	}

	public static ActionItem getActionItem(CListView view) {
		return view.item;
	}

	public static boolean isRefresh(CListView view) {
		return view.refresh;
	}

	public static int getStyle(CListView view) {
		return view.item.viewType;
	}

	public static Handler getUiHandler(CListView view) {
		return view.handler;
	}

	public static void setLoading(CListView view, boolean loading) {
		view.loading = loading;
	}

	public static boolean isClearPending(CListView view) {
		return view.clearPending;
	}

	public static void setClearPending(CListView view, boolean clearPending) {
		view.clearPending = clearPending;
	}
}
