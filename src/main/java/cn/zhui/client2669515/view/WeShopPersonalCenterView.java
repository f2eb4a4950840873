/*
 * The constructor inflates the layout, binds the header's views into a PersonalCenterHeaderHolder,
 * wires the sign-in button and calls load. load fetches the user's state on a background thread
 * and posts the header update, then HideLoadingRunnable, to uiHandler. It then starts the
 * order-count loader on its own thread and runs the PageListLoader on the same thread. Page index,
 * count, items, adapter and the refreshing flag are shared with those loaders through the static
 * accessors. A pull posts a reload task, and a pending refresh runs when the window becomes
 * visible.
 */
package cn.zhui.client2669515.view;

import java.util.ArrayList;

import android.app.Dialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.R;
import cn.zhui.client2669515.component.XListView;
import unnamed.ActionItem;
import unnamed.ApiRequest;
import unnamed.DisplayUtil;
import unnamed.HideLoadingRunnable;
import unnamed.LoadingDialog;
import unnamed.PageListLoader;
import unnamed.PageListResult;
import unnamed.PersonalCenterHeaderHolder;
import unnamed.PersonalCenterRefreshTask;
import unnamed.PersonalCenterReloadTask;
import unnamed.PersonalCenterItemAdapter;
import unnamed.OrderStateCountsLoader;
import unnamed.SignState;
import unnamed.SignInTask;

/**
 * The personal center of the action's URL: the user (avatar, nickname, VIP mark, level, points and
 * balance) with the day's sign-in, the counts of the user's orders and the entries (20 a page). An
 * entry opens its action; the center loads again when it shows after that, or when pulled.
 */
public class WeShopPersonalCenterView extends LinearLayout implements XListView.IXListViewListener {
	private BaseActivity activity;
	private Handler uiHandler = new Handler();
	private XListView listView;
	private PersonalCenterItemAdapter adapter;
	/**
	 * Not final, because setItems can swap in a new list; a reference to the old list goes stale
	 * after that.
	 */
	private ArrayList items = new ArrayList();
	private PageListResult pageResult;
	private SignState signState;
	private PersonalCenterHeaderHolder header;
	private Dialog loadingDialog;
	/**
	 * Pages count from 1; refresh resets this to 1, and onLoadMore raises it before loading.
	 */
	private int pageIndex = 1;
	private int pageCount;
	private boolean refreshing;
	/**
	 * Set only through setPendingRefresh and cleared in onWindowVisibilityChanged, so each setting
	 * yields one refresh.
	 */
	private boolean pendingRefresh;

	public WeShopPersonalCenterView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		LayoutInflater.from(activity).inflate(R.layout.personal_center_view, this, true);
		loadingDialog = LoadingDialog.create(activity);
		listView = findViewById(R.id.personal_center_list);
		listView.setXListViewListener(this);
		header = new PersonalCenterHeaderHolder(this);
		header.container = findViewById(R.id.personal_center_header);
		header.avatar = findViewById(R.id.personal_center_avatar);
		header.nickname = findViewById(R.id.personal_center_name_text);
		header.vipBadge = findViewById(R.id.personal_center_vip_badge);
		header.levelText = findViewById(R.id.personal_center_level_text);
		header.arrowIcon = findViewById(R.id.personal_center_arrow);
		header.pointsText = findViewById(R.id.personal_center_points_text);
		header.line = findViewById(R.id.personal_center_line);
		header.balanceText = findViewById(R.id.personal_center_balance_text);
		getSignButton(this).setOnClickListener(v -> {
			// The sign-in task runs only after the state has loaded and only while the day is
			// unsigned; taps before that do nothing.
			if (signState != null && !signState.signed)
				new Thread(new SignInTask(this)).start();
		});
		load();
	}

	/** Loads the user and sign-in state, then the order counts and the entries. */
	private void load() {
		new Thread(() -> {
			try {
				// The request blocks, which is why load always runs it on a new thread.
				SignState state = ApiRequest.getPersonalCenter(activity, getAction(this).url);
				uiHandler.post(() -> {
					// Assigned on the UI thread, the same thread the sign button's listener reads
					// it on.
					signState = state;
					header.nickname.setText(state.nickName);
					// One size, 60 dp converted by DisplayUtil, is used for both dimensions in the
					// image URL and in the load.
					int size = DisplayUtil.dipToPx(activity, 60);
					activity.imageLoader.loadImage(activity, ApiRequest.buildImageUrl(activity, state.avatarUrl, size, size), header.avatar, activity.defaultImage, size, size, null, 0);
					header.vipBadge.setVisibility(state.vip ? VISIBLE : GONE);
					header.levelText.setText(activity.getString(R.string.personal_center_level, state.level));
					header.pointsText.setText(activity.getString(R.string.personal_center_points, state.points));
					header.balanceText.setText(activity.getString(R.string.personal_center_balance, state.balance.text()));
					getSignDaysText(this).setText(activity.getString(R.string.sign_in_days_label) + " " + state.signDays);
					getSignButton(this).setText(state.signed ? R.string.sign_in_done_button : R.string.personal_center_sign_button);
				});
				uiHandler.post(new HideLoadingRunnable(this));
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Runs whether or not the user fetch failed: the counts load on another thread while
			// the entries load on this one.
			new Thread(new OrderStateCountsLoader(this)).start();
			new PageListLoader(this).run();
		}).start();
	}

	@Override
	public void onRefresh() {
		// Only posts a reload task; nothing is loaded directly here.
		uiHandler.post(new PersonalCenterReloadTask(this));
	}

	@Override
	public void onLoadMore() {
		// Raised before the loader starts so the loader fetches the next page.
		pageIndex++;
		new Thread(new PageListLoader(this)).start();
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		// The flag is cleared before the refresh is posted, so showing the window again later does
		// not repeat it.
		if (visibility == VISIBLE && pendingRefresh) {
			pendingRefresh = false;
			uiHandler.post(new PersonalCenterRefreshTask(this));
		}
	}

	/** Loads the center again from its first page. */
	public static void refresh(WeShopPersonalCenterView view) {
		// refreshing is set before load starts and is cleared through setRefreshing; pageIndex
		// goes back to 1 so paging restarts.
		view.refreshing = true;
		view.pageIndex = 1;
		view.loadingDialog.show();
		view.load();
	}

	public static void setPendingRefresh(WeShopPersonalCenterView view, boolean pending) {
		view.pendingRefresh = pending;
	}

	public static BaseActivity getActivity(WeShopPersonalCenterView view) {
		return view.activity;
	}

	public static ActionItem getAction(WeShopPersonalCenterView view) {
		return view.activity.actionItem;
	}

	public static Handler getUiHandler(WeShopPersonalCenterView view) {
		return view.uiHandler;
	}

	public static XListView getListView(WeShopPersonalCenterView view) {
		return view.listView;
	}

	public static PersonalCenterItemAdapter getAdapter(WeShopPersonalCenterView view) {
		return view.adapter;
	}

	public static void setAdapter(WeShopPersonalCenterView view, PersonalCenterItemAdapter adapter) {
		view.adapter = adapter;
	}

	public static ArrayList getItems(WeShopPersonalCenterView view) {
		return view.items;
	}

	public static void setItems(WeShopPersonalCenterView view, ArrayList items) {
		view.items = items;
	}

	public static void setPageResult(WeShopPersonalCenterView view, PageListResult result) {
		view.pageResult = result;
	}

	public static int getPageIndex(WeShopPersonalCenterView view) {
		return view.pageIndex;
	}

	public static void setPageIndex(WeShopPersonalCenterView view, int index) {
		view.pageIndex = index;
	}

	/** The order counts come in one page. */
	public static int getSecondPageIndex(WeShopPersonalCenterView view) {
		return 1;
	}

	public static int getPageCount(WeShopPersonalCenterView view) {
		return view.pageCount;
	}

	public static void setPageCount(WeShopPersonalCenterView view, int count) {
		view.pageCount = count;
	}

	public static boolean isRefreshing(WeShopPersonalCenterView view) {
		return view.refreshing;
	}

	public static void setRefreshing(WeShopPersonalCenterView view, boolean refreshing) {
		view.refreshing = refreshing;
		// Both setting and clearing the flag stop the list's refresh indicator.
		view.listView.stopRefresh();
	}

	public static Dialog getLoadingDialog(WeShopPersonalCenterView view) {
		return view.loadingDialog;
	}

	public static View getLoadingView(WeShopPersonalCenterView view) {
		return view.findViewById(R.id.personal_center_loading);
	}

	public static View getEmptyView(WeShopPersonalCenterView view) {
		return view.findViewById(R.id.personal_center_empty_text);
	}

	public static LinearLayout getCountsLayout(WeShopPersonalCenterView view) {
		return view.findViewById(R.id.personal_center_counts);
	}

	public static SignState getSignState(WeShopPersonalCenterView view) {
		return view.signState;
	}

	public static TextView getSignDaysText(WeShopPersonalCenterView view) {
		return view.findViewById(R.id.personal_center_sign_days_text);
	}

	public static Button getSignButton(WeShopPersonalCenterView view) {
		return view.findViewById(R.id.personal_center_sign_button);
	}
}
