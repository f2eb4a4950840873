/*
 * A gallery list that inflates its layout, sizes its cards from the screen width, and shows its
 * categories in a grid that is hidden when there are none. GalleryFetchTask fetches on a new
 * worker thread each time, and onDataLoaded posts a GalleryLoadTask to merge the result on the UI
 * thread; init runs a GalleryLoadTask once directly. page, clearOnLoad and forceRefresh describe
 * the next fetch, and loading is checked by loadNextPage. Outside code reaches the private state
 * through the static accessors.
 */
package cn.zhui.client2669515.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.R;
import unnamed.ActionItem;
import unnamed.CategoryAdapter;
import unnamed.GalleryDialogClickListener;
import unnamed.GalleryEntryClickListener;
import unnamed.GalleryFetchTask;
import unnamed.GalleryHandler;
import unnamed.GalleryRefreshCallback;
import unnamed.GridReloadListener;
import unnamed.GalleryLoadTask;
import unnamed.GalleryResumeCallback;
import unnamed.ListData;
import unnamed.LoadingDialog;
import unnamed.ResponseStatus;

/**
 * A list shown as a gallery of large cards (its entries, else its images), with its categories
 * above: picking a category or an image lists again from page 1; selecting the last card loads
 * the next page, as does reaching or tapping the "more" placeholder that ends a page with more to
 * come.
 */
public class CListGalleryView extends LinearLayout {
	/**
	 * Made when the view is constructed and bound to it; work is posted through it, as
	 * onDataLoaded does.
	 */
	public Handler handler = new GalleryHandler(this);
	private BaseActivity activity;
	private ActionItem currentAction;
	private ListData listData;
	/**
	 * Returned by reference, so changes made through getEntries and getImageItems change the
	 * view's own lists.
	 */
	private ArrayList entries = new ArrayList();
	private ArrayList imageItems = new ArrayList();
	private ArrayList categories;
	private CategoryAdapter categoryAdapter;
	private Gallery gallery;
	private TextView noticeView;
	private String notice;
	private LoadingDialog loadingDialog;
	/**
	 * One task instance serves every fetch, each on a new thread.
	 */
	private GalleryFetchTask loadTask = new GalleryFetchTask(this);
	/**
	 * Page numbers start at 1; loadCategory resets to 1 and nextPage adds one.
	 */
	private int page = 1;
	/**
	 * -1 until a category is picked; indexOf also gives -1 for a category not in the list.
	 */
	private int selectedIndex = -1;
	private int imageWidth, imageHeight, itemWidth, itemHeight;
	/**
	 * forceRefresh is set only by reload and nothing in this class clears it.
	 */
	private boolean loading, clearOnLoad = true, forceRefresh, firstLoad = true;

	public CListGalleryView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, ActionItem item, ListData data) {
		this.activity = activity;
		currentAction = item;
		listData = data;
		LayoutInflater.from(activity).inflate(R.layout.list_gallery_view, this);
		noticeView = findViewById(R.id.list_notice);
		gallery = findViewById(R.id.list_gallery);
		// Sizes come from the screen width: a width of 1080 gives 1080x540 images and square
		// 648x648 items.
		imageWidth = activity.screenWidth;
		imageHeight = activity.screenWidth / 2;
		itemWidth = activity.screenWidth * 3 / 5;
		itemHeight = itemWidth;
		categories = data.categories;
		categoryAdapter = new CategoryAdapter(this, categories);
		GridView categoryView = findViewById(R.id.list_categories);
		categoryView.setAdapter(categoryAdapter);
		// The grid hides when there are no categories; data.categories must not be null.
		categoryView.setVisibility(categories.isEmpty() ? GONE : VISIBLE);
		gallery.setOnItemClickListener(new GalleryEntryClickListener(this));
		loadingDialog = LoadingDialog.create(activity);
		// Hooks the activity's resume and the toolbar's reload action to this view; the toolbar
		// action calls the callback's onReload.
		activity.resumeCallback = new GalleryResumeCallback(this);
		final GridReloadListener reload = new GalleryRefreshCallback(this);
		activity.toolbar.setAction(activity.getString(R.string.list_reload_button), reload::onReload);
		// run() executes right here on the calling thread, not on a worker.
		new GalleryLoadTask(this).run();
	}

	/** Offers the status's actions, a retry unless it forbids, and a close. */
	public void showStatusDialog(Activity activity, ResponseStatus status) {
		CharSequence[] choices = CListView.choices(activity, status);
		// Unlike ActionView, Close is a negative button rather than an extra item, so the item
		// indexes match choices exactly.
		new AlertDialog.Builder(activity).setTitle(status.message).setItems(choices, new GalleryDialogClickListener(this, status, activity, choices))
				.setNegativeButton(R.string.dialog_close_button, null).show();
	}

	/** The gallery is empty: the notice says why. */
	public void showNotice(String notice) {
		noticeView.setText(notice);
		noticeView.setVisibility(VISIBLE);
	}

	public static void setNotice(CListGalleryView view, String notice) {
		view.notice = notice;
	}

	/** Lists the picked category from page 1. */
	public static void loadCategory(CListGalleryView view) {
		view.page = 1;
		view.clearOnLoad = true;
		// Unlike loadNextPage, this shows the loading dialog and does not check the loading flag.
		view.loadingDialog.show();
		new Thread(view.loadTask).start();
	}

	public static void setSelectedCategory(CListGalleryView view, ActionItem category) {
		view.currentAction = category;
		view.selectedIndex = view.categories.indexOf(category);
		view.categoryAdapter.notifyDataSetChanged();
	}

	/** Lists the action again from page 1, afresh. */
	public static void reload(CListGalleryView view) {
		// forceRefresh stays set after this call.
		view.forceRefresh = true;
		loadCategory(view);
	}

	/** The page is in: it is merged on the UI thread. */
	public static void onDataLoaded(CListGalleryView view) {
		view.handler.post(new GalleryLoadTask(view));
	}

	public static void nextPage(CListGalleryView view) {
		view.page++;
	}

	/** Appends the next page to the loaded ones unless the last is in or a page is loading. */
	public static void loadNextPage(CListGalleryView view) {
		// Pages count from 1 up to the total: with a total of 3, pages 2 and 3 can follow, and at
		// page 3 nothing more loads.
		if (view.page < getPageCount(view) && !view.loading) {
			// Appending keeps the items already shown; the page advances before the thread starts,
			// so the fetch sees the new number.
			view.clearOnLoad = false;
			nextPage(view);
			// No loading dialog appears for a next page.
			new Thread(view.loadTask).start();
		}
	}

	public static BaseActivity getActivity(CListGalleryView view) {
		return view.activity;
	}

	public static ActionItem getCurrentAction(CListGalleryView view) {
		return view.currentAction;
	}

	public static ArrayList getEntries(CListGalleryView view) {
		return view.entries;
	}

	public static ArrayList getImageItems(CListGalleryView view) {
		return view.imageItems;
	}

	public static Gallery getGallery(CListGalleryView view) {
		return view.gallery;
	}

	public static int getImageWidth(CListGalleryView view) {
		return view.imageWidth;
	}

	public static int getImageHeight(CListGalleryView view) {
		return view.imageHeight;
	}

	public static int getItemWidth(CListGalleryView view) {
		return view.itemWidth;
	}

	public static int getItemHeight(CListGalleryView view) {
		return view.itemHeight;
	}

	public static ListData getListData(CListGalleryView view) {
		return view.listData;
	}

	public static void setListData(CListGalleryView view, ListData data) {
		view.listData = data;
	}

	public static GalleryFetchTask getLoadTask(CListGalleryView view) {
		return view.loadTask;
	}

	public static LoadingDialog getLoadingDialog(CListGalleryView view) {
		return view.loadingDialog;
	}

	public static void setLoadingDialog(CListGalleryView view, LoadingDialog dialog) {
		view.loadingDialog = dialog;
	}

	public static int getPage(CListGalleryView view) {
		return view.page;
	}

	public static void setPageIndex(CListGalleryView view, int page) {
		view.page = page;
	}

	public static int getPageCount(CListGalleryView view) {
		// Reads whatever listData setListData stored last, so the total follows the newest page.
		return view.listData.pageInfo.total;
	}

	public static int getSelectedIndex(CListGalleryView view) {
		return view.selectedIndex;
	}

	public static boolean isClearOnLoad(CListGalleryView view) {
		return view.clearOnLoad;
	}

	public static void setClearOnLoad(CListGalleryView view, boolean clearOnLoad) {
		view.clearOnLoad = clearOnLoad;
	}

	public static boolean isForceRefresh(CListGalleryView view) {
		return view.forceRefresh;
	}

	public static boolean isLoading(CListGalleryView view) {
		return view.loading;
	}

	public static void setLoading(CListGalleryView view, boolean loading) {
		view.loading = loading;
	}

	public static void setFirstLoad(CListGalleryView view, boolean firstLoad) {
		view.firstLoad = firstLoad;
	}
}
