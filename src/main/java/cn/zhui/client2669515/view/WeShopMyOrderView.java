/*
 * Builds the order list from a layout and starts loading the first page on a background thread in
 * the constructor; later pages load when the list asks for more. MyOrderLoadTask is one runnable
 * reused for every page, reading this view's state through the static accessors. onLoadComplete
 * posts the list update and then the stop of the load indicator to this view's handler. showError
 * undoes the page increment so a retry asks for the same page. The constructor also replaces the
 * activity's result callback with a listener bound to this view.
 */
package cn.zhui.client2669515.view;

import java.util.ArrayList;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.R;
import cn.zhui.client2669515.component.XListView;
import unnamed.ActionDispatcher;
import unnamed.AdapterCallback;
import unnamed.DismissDialogClickListener;
import unnamed.MyOrderActivityResultListener;
import unnamed.MyOrderHomeAltClickListener;
import unnamed.MyOrderHomeClickListener;
import unnamed.MyOrderListUpdateTask;
import unnamed.MyOrderLoadTask;
import unnamed.OrderGroup;
import unnamed.OrderItem;
import unnamed.OrderListAdapter;
import unnamed.OrderListResult;
import unnamed.WeShopOrder;

/**
 * The user's orders, 20 a page with more on demand; after a purchase ("buyok" in the intent) a
 * header says whether it was paid and leads home. The list reloads when an order screen closes
 * with 60235.
 */
public class WeShopMyOrderView extends LinearLayout implements XListView.IXListViewListener {
	private BaseActivity activity;
	/**
	 * Created in the constructor, so it uses that thread's looper; posts from the loading thread
	 * run there.
	 */
	private Handler handler = new Handler();
	private XListView listView;
	private View loadingView;
	private OrderListAdapter adapter;
	/**
	 * Handed out through getCallback; calling it starts the list's load-more.
	 */
	private AdapterCallback callback = () -> listView.startLoadMore();
	private ArrayList orderList = new ArrayList();
	private OrderListResult orderResult;
	private MyOrderLoadTask loadTask = new MyOrderLoadTask(this);
	private int page = 1;
	private boolean loading;

	public WeShopMyOrderView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		LayoutInflater.from(activity).inflate(R.layout.my_order_view, this, true);
		// hasExtra alone decides whether the header shows. The boolean value then picks the paid
		// or unpaid text, and reads as false when it is not a boolean.
		if (activity.getIntent().hasExtra("buyok")) {
			findViewById(R.id.my_order_buy_header).setVisibility(VISIBLE);
			((TextView) findViewById(R.id.my_order_buy_text)).setText(activity.getIntent().getBooleanExtra("buyok", false) ? R.string.my_order_paid : R.string.my_order_unpaid);
			findViewById(R.id.my_order_home_button).setOnClickListener(new MyOrderHomeClickListener(this));
			findViewById(R.id.my_order_home_alt_button).setOnClickListener(new MyOrderHomeAltClickListener(this));
		}
		loadingView = findViewById(R.id.my_order_loading);
		listView = findViewById(R.id.my_order_list);
		// Only loading more is used here; pulling down does nothing, which matches the empty
		// onRefresh.
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
		activity.activityResultCallback = new MyOrderActivityResultListener(this);
		new Thread(loadTask).start();
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
		// While loading is true the call is ignored and page stays as it is; loading is changed
		// only through setLoading.
		if (loading)
			return;
		page++;
		new Thread(loadTask).start();
	}

	/** Shows all the items of the listed order. */
	public void showOrder(WeShopOrder order) {
		for (Object entry : orderList) {
			OrderGroup group = (OrderGroup) entry;
			// A group matches by its first item's orderId, e.g. id 57 matches queryParams
			// "OID=57". Every group must hold at least one item, and each matching group opens its
			// own dialog.
			if (!order.queryParams.equals("OID=" + ((OrderItem) group.items.get(0)).orderId))
				continue;
			StringBuilder text = new StringBuilder(group.subtitle);
			for (Object item : group.items)
				text.append('\n').append(((OrderItem) item).name);
			// The message is the subtitle, then each item's name on its own line, then the price
			// text last.
			new AlertDialog.Builder(activity).setTitle(group.title).setMessage(text.append('\n').append(group.price.text())).setPositiveButton(R.string.dialog_ok_button, new DismissDialogClickListener(this)).show();
		}
	}

	public static void onLoadComplete(WeShopMyOrderView view) {
		// Both runnables go to the same handler, so the list update always runs before the
		// indicator stops.
		view.handler.post(new MyOrderListUpdateTask(view));
		view.handler.post(() -> {
			view.listView.stopLoadMore();
			// A page of 20 or more items keeps loading on, and fewer means the end, e.g. 20 leaves
			// it on and 13 turns it off. orderResult must be set before this runs.
			view.listView.setPullLoadEnable(view.orderResult.items.size() >= 20);
		});
	}

	/** Shows why a page did not load; the list stops loading and its next pull asks that page again. */
	public static void showError(WeShopMyOrderView view, BaseActivity activity, String message) {
		view.listView.stopLoadMore();
		// Page 1 is never lowered, so a failed first load still asks for page 1.
		if (view.page > 1)
			view.page--;
		ActionDispatcher.showMessage(activity, message, null);
	}

	public static BaseActivity getActivity(WeShopMyOrderView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopMyOrderView view) {
		return view.handler;
	}

	public static XListView getListView(WeShopMyOrderView view) {
		return view.listView;
	}

	public static View getLoadingView(WeShopMyOrderView view) {
		return view.loadingView;
	}

	public static OrderListAdapter getAdapter(WeShopMyOrderView view) {
		return view.adapter;
	}

	public static void setAdapter(WeShopMyOrderView view, OrderListAdapter adapter) {
		view.adapter = adapter;
	}

	public static AdapterCallback getCallback(WeShopMyOrderView view) {
		return view.callback;
	}

	public static ArrayList getOrderList(WeShopMyOrderView view) {
		return view.orderList;
	}

	public static OrderListResult getOrderResult(WeShopMyOrderView view) {
		return view.orderResult;
	}

	public static void setOrderResult(WeShopMyOrderView view, OrderListResult result) {
		view.orderResult = result;
	}

	public static MyOrderLoadTask getLoadTask(WeShopMyOrderView view) {
		return view.loadTask;
	}

	public static int getPage(WeShopMyOrderView view) {
		return view.page;
	}

	public static void setPage(WeShopMyOrderView view, int page) {
		view.page = page;
	}

	public static void setLoading(WeShopMyOrderView view, boolean loading) {
		view.loading = loading;
	}
}
