/*
 * Shows an action's list as a three-column GridView with an optional row of choices above it,
 * refilled by loadRunnable. init builds the grid and the choice row and shows the first page
 * directly. Reaching the bottom raises pageIndex and fetches on a new thread; a picked choice sets
 * currentAction, goes back to page 1 with load type 1 and fetches again. show always runs on the
 * UI thread through the activity's handler, clears both lists for load type 1, and on page 1 picks
 * the adapter by whether the page has entries. The loading flag guards against overlapping
 * fetches.
 */
package cn.zhui.client2669515.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiRequest;
import unnamed.ChoiceListAdapter;
import unnamed.GridEntryAdapter;
import unnamed.GridImageAdapter;
import unnamed.ListData;
import unnamed.LoadingDialog;

/**
 * A list as a grid of square images, three a row, with its choices above: a cell opens its entry;
 * picking an image or a choice lists again with it; scrolled to its end the grid loads the next page
 * until the last.
 */
public class CListGridView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem currentAction;
	private ArrayList choices;
	private ChoiceListAdapter choiceAdapter;
	private GridView grid;
	private ArrayList listEntries = new ArrayList();
	private ArrayList galleryItems = new ArrayList();
	private LoadingDialog progressDialog;
	/**
	 * A third of the screen width; it is sent with every fetch and exposed through getCellSize.
	 */
	private int cellSize;
	/**
	 * -1 until a choice is picked; after that it is the choice's position in choices, or -1 if
	 * indexOf does not find it there.
	 */
	private int selectedIndex = -1;
	private int pageIndex = 1, pageCount;
	/**
	 * 1 means a new pick whose page replaces both lists; 0, set on scroll, means append.
	 */
	private int loadType;
	private boolean loading;
	private Runnable loadRunnable = new Runnable() {
		public void run() {
			try {
				final ListData data = ApiRequest.loadList(activity, currentAction, "", pageIndex, cellSize, false);
				activity.handler.post(new Runnable() {
					public void run() {
						show(data);
					}
				});
			} catch (final Exception e) {
				activity.handler.post(new Runnable() {
					public void run() {
						loading = false;
						progressDialog.dismiss();
						ActionDispatcher.showError(activity, e.getMessage(), null);
					}
				});
			}
		}
	};

	public CListGridView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, ActionItem item, ListData data) {
		this.activity = activity;
		currentAction = item;
		LayoutInflater.from(activity).inflate(R.layout.list_grid_view, this);
		cellSize = activity.screenWidth / 3;
		grid = findViewById(R.id.list_grid);
		grid.setNumColumns(3);
		grid.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
				// Loads only when not every cell fits on screen, the last cell is visible, pages
				// remain and no fetch is running. Example: 30 cells, 12 visible from position 18,
				// so 18 + 12 = 30; on page 2 of 3 this starts page 3.
				if (visibleCount < totalCount && firstVisible + visibleCount == totalCount && pageIndex < pageCount && !loading) {
					loadType = 0;
					// pageIndex and loading change before the thread starts, so further onScroll
					// calls during the fetch see loading and do nothing.
					pageIndex++;
					loading = true;
					progressDialog.show();
					new Thread(loadRunnable).start();
				}
			}
		});
		choices = data.categories;
		choiceAdapter = new ChoiceListAdapter(this, choices);
		GridView choiceView = findViewById(R.id.list_categories);
		choiceView.setAdapter(choiceAdapter);
		// An empty categories list hides the choice row entirely.
		choiceView.setVisibility(choices.isEmpty() ? GONE : VISIBLE);
		progressDialog = LoadingDialog.create(activity);
		show(data);
	}

	/** Shows the page: its entries, else its images; after a new pick (load type 1) in place of the old, else below them. */
	private void show(ListData data) {
		loading = false;
		progressDialog.dismiss();
		if (!data.status.success) {
			ActionDispatcher.showMessage(activity, data.status.message, data.status);
			return;
		}
		// Taken from every successful page, so the scroll check always uses the latest total.
		pageCount = data.pageInfo.total;
		if (loadType == 1) {
			listEntries.clear();
			galleryItems.clear();
		}
		listEntries.addAll(data.entries);
		// Both lists fill from every page; the adapter chosen on page 1 decides which one the grid
		// shows.
		galleryItems.addAll(data.images);
		// An appended page keeps the adapter, and with it the grid's place.
		if (pageIndex > 1)
			((android.widget.BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
		else
			grid.setAdapter(listEntries.isEmpty() ? new GridEntryAdapter(this, activity) : new GridImageAdapter(this, activity));
	}

	/** Lists the picked choice. */
	public static void reloadData(CListGridView view) {
		// Page 1 and load type 1 make show clear both lists and set a fresh adapter instead of
		// notifying the old one.
		setLoadType(view, 1);
		view.loading = true;
		view.progressDialog.show();
		new Thread(view.loadRunnable).start();
	}

	public static void setSelectedAction(CListGridView view, ActionItem choice) {
		view.currentAction = choice;
		// reloadData fetches whatever currentAction holds, so this must run before it.
		view.selectedIndex = view.choices.indexOf(choice);
		view.choiceAdapter.notifyDataSetChanged();
	}

	public static int getCellSize(CListGridView view) {
		return view.cellSize;
	}

	public static ActionItem getCurrentAction(CListGridView view) {
		return view.currentAction;
	}

	public static ArrayList getGalleryItems(CListGridView view) {
		return view.galleryItems;
	}

	public static ArrayList getListEntries(CListGridView view) {
		return view.listEntries;
	}

	public static Runnable getLoadRunnable(CListGridView view) {
		return view.loadRunnable;
	}

	public static Context getOwnerContext(CListGridView view) {
		return view.activity;
	}

	public static LoadingDialog getProgressDialog(CListGridView view) {
		return view.progressDialog;
	}

	public static int getSelectedIndex(CListGridView view) {
		return view.selectedIndex;
	}

	/** A new pick (load type 1) lists from page 1. */
	public static void setLoadType(CListGridView view, int loadType) {
		view.loadType = loadType;
		if (loadType == 1)
			view.pageIndex = 1;
	}

	public static void setLoading(CListGridView view, boolean loading) {
		view.loading = loading;
	}
}
