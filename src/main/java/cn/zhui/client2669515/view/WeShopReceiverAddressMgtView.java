/*
 * Lists the user's saved receivers. The constructor only creates the layout, and bindAddressList
 * inflates it, stores the list and posts the setup. Replacing the list and notifying the adapter
 * both go through the UI thread, and reloads run on a new thread through LoadAddressListTask. The
 * listeners and tasks reach the fields through the static accessors.
 */
package cn.zhui.client2669515.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.R;
import unnamed.AddressListResult;
import unnamed.AddressListResultListener;
import unnamed.AddressListSetupRunnable;
import unnamed.LoadAddressListTask;
import unnamed.LoadingDialog;

/** The user's saved receivers: choose one for the screen that asked, add one or open one. */
public class WeShopReceiverAddressMgtView extends LinearLayout {
	private BaseActivity activity;
	private AddressListResult addressList;
	private ListView listView;
	private View addButton;
	private LoadingDialog loadingDialog;

	/**
	 * Nothing is inflated here, so the accessors return null until bindAddressList has run.
	 */
	public WeShopReceiverAddressMgtView(Context context) {
		super(context);
	}

	/** Shows the receivers of the list and reloads it when an opened screen returns 10003. */
	public void bindAddressList(BaseActivity activity, AddressListResult list) {
		this.activity = activity;
		this.addressList = list;
		LayoutInflater.from(activity).inflate(R.layout.receiver_address_list, this);
		listView = findViewById(R.id.address_list);
		addButton = findViewById(R.id.address_add_button);
		loadingDialog = LoadingDialog.create(activity);
		activity.activityResultCallback = new AddressListResultListener(this);
		// The setup is posted, so it runs after bindAddressList returns and the layout is
		// attached.
		activity.handler.post(new AddressListSetupRunnable(this));
	}

	public static BaseActivity getActivity(WeShopReceiverAddressMgtView view) {
		return view.activity;
	}

	public static View getAddButton(WeShopReceiverAddressMgtView view) {
		return view.addButton;
	}

	public static ListView getListView(WeShopReceiverAddressMgtView view) {
		return view.listView;
	}

	public static LoadingDialog getLoadingDialog(WeShopReceiverAddressMgtView view) {
		return view.loadingDialog;
	}

	public static AddressListResult getAddressList(WeShopReceiverAddressMgtView view) {
		return view.addressList;
	}

	/** Replaces the list on the UI thread, where the adapter reads it. */
	public static void setAddressList(final WeShopReceiverAddressMgtView view, final AddressListResult list) {
		// The assignment is queued, so a read right after this call may still see the old list. A
		// refreshAdapter queued afterwards from the same thread runs after it.
		view.activity.runOnUiThread(() -> view.addressList = list);
	}

	public static void refreshAdapter(final WeShopReceiverAddressMgtView view) {
		// This assumes the list already has a BaseAdapter, which the posted setup provides.
		view.activity.runOnUiThread(() -> ((BaseAdapter) view.listView.getAdapter()).notifyDataSetChanged());
	}

	/** Loads the list again off the UI thread. */
	public static void reloadAddressList(WeShopReceiverAddressMgtView view) {
		// Each call starts its own thread.
		new Thread(new LoadAddressListTask(view)).start();
	}
}
