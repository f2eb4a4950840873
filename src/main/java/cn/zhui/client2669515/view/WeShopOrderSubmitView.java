/*
 * setData fills the layout from an OrderConfirmResult: the title and price, the confirmed count
 * and a first total of price times count. It then wires the count, receiver and submit controls.
 * The count dialog, address picker and result listener change the count, receiver, region,
 * freight, coupon and total through the static setters. submit sends the order on a background
 * thread. Back on uiHandler it either shows the server's message or sets the activity's result and
 * opens payment with result.tids.
 */
package cn.zhui.client2669515.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.R;
import cn.zhui.client2669515.WeShopPayActivity;
import unnamed.ApiRequest;
import unnamed.DialogDismissListener;
import unnamed.LoadingDialog;
import unnamed.OrderAddressPickerListener;
import unnamed.OrderConfirmResult;
import unnamed.OrderPriceResult;
import unnamed.OrderProduct;
import unnamed.OrderSubmitDialogClickListener;
import unnamed.ReceiverInfoResultListener;
import unnamed.SubmitResult;
import unnamed.TextPair;

/**
 * Buying one item now ("WsOrderInfo"): the count (within stock), the receiver, its freight, the
 * total, and the submit that makes the order and goes to payment.
 */
public class WeShopOrderSubmitView extends LinearLayout {
	private BaseActivity activity;
	/**
	 * Bound to the thread that creates the view; the submit thread posts its outcome here.
	 */
	private Handler uiHandler = new Handler();
	private OrderConfirmResult model;
	private OrderProduct product;
	private OrderPriceResult priceResult;
	private Dialog countDialog;
	private Dialog loadingDialog;
	/**
	 * Stays 0 until setAddressId is called; submit sends whatever value is set then.
	 */
	private long addressId;
	private int regionId;
	/**
	 * The count picked in the dialog, kept apart from product.count, which getConfirmedCount
	 * reports.
	 */
	private int selectedCount;
	private boolean countChanged;
	private double shippingFee;
	private double couponAmount;
	private double total;

	public WeShopOrderSubmitView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void setData(BaseActivity activity, OrderConfirmResult model) {
		this.activity = activity;
		this.model = model;
		product = model.product;
		LayoutInflater.from(activity).inflate(R.layout.order_submit_view, this, true);
		loadingDialog = LoadingDialog.create(activity);
		// The title shows the product title and price text joined by a space, e.g. "Tea" and
		// "9.00" give "Tea 9.00".
		TextPair title = new TextPair(this);
		title.first = product.title;
		title.second = product.price.text();
		((TextView) findViewById(R.id.order_submit_title_text)).setText(title.first + " " + title.second);
		getCountText(this).setText("" + product.count);
		// The first total is the price amount times the count, with no freight or coupon, e.g.
		// "9.00" and 2 give 18.0, shown as 18.00 after the currency symbol.
		total = Double.parseDouble(product.price.amount) * product.count;
		getTotalText(this).setText(getCurrencySymbol(this) + String.format("%.2f", total));
		getCountText(this).setOnClickListener(new OrderSubmitDialogClickListener(this));
		findViewById(R.id.order_submit_receiver).setOnClickListener(new OrderAddressPickerListener(this));
		findViewById(R.id.order_submit_button).setOnClickListener(v -> submit());
		activity.activityResultCallback = new ReceiverInfoResultListener(this);
	}

	private void submit() {
		loadingDialog.show();
		new Thread(() -> {
			try {
				// Sends product.count, not selectedCount, with the current addressId and the
				// model's orderIdentity. The call blocks, which is why it runs off the UI thread.
				SubmitResult result = ApiRequest.submitOrder(activity, product, product.count, addressId, model.orderIdentity);
				// Dialog and screen changes are posted to uiHandler because this thread must not
				// touch views.
				uiHandler.post(() -> {
					loadingDialog.dismiss();
					// On failure the server's message is shown and the screen stays as it is.
					if (!result.status.success) {
						showMessage(this, activity, result.status.message);
						return;
					}
					// setResult only stores the code and intent; the activity reports them when it
					// finishes.
					activity.setResult(10009, new Intent());
					// Payment opens for a result with request code 60234 and gets result.tids
					// under "TIDs".
					activity.startActivityForResult(new Intent(activity, WeShopPayActivity.class).putExtra("TIDs", result.tids), 60234);
				});
			} catch (Exception e) {
				// Any exception from the request lands here; only the stack trace is printed and
				// no message is shown.
				loadingDialog.dismiss();
				e.printStackTrace();
			}
		}).start();
	}

	public static void showMessage(WeShopOrderSubmitView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.dialog_notice_title).setMessage(message).setPositiveButton(R.string.dialog_ok_button, new DialogDismissListener(view)).show();
	}

	public static BaseActivity getActivity(WeShopOrderSubmitView view) {
		return view.activity;
	}

	public static Handler getUiHandler(WeShopOrderSubmitView view) {
		return view.uiHandler;
	}

	public static OrderProduct getProduct(WeShopOrderSubmitView view) {
		return view.product;
	}

	public static OrderConfirmResult getModel(WeShopOrderSubmitView view) {
		return view.model;
	}

	public static String getCurrencySymbol(WeShopOrderSubmitView view) {
		return view.model.symbol;
	}

	public static Dialog getCountDialog(WeShopOrderSubmitView view) {
		return view.countDialog;
	}

	public static void setCountDialog(WeShopOrderSubmitView view, Dialog dialog) {
		view.countDialog = dialog;
	}

	public static Dialog getLoadingDialog(WeShopOrderSubmitView view) {
		return view.loadingDialog;
	}

	public static long getAddressId(WeShopOrderSubmitView view) {
		return view.addressId;
	}

	public static void setAddressId(WeShopOrderSubmitView view, long addressId) {
		view.addressId = addressId;
	}

	public static int getRegionId(WeShopOrderSubmitView view) {
		return view.regionId;
	}

	public static void setRegionId(WeShopOrderSubmitView view, int regionId) {
		view.regionId = regionId;
	}

	/** The count the price was last made for. */
	public static int getConfirmedCount(WeShopOrderSubmitView view) {
		// Reads product.count itself, so changing the confirmed count means changing the product.
		return view.product.count;
	}

	public static int getSelectedCount(WeShopOrderSubmitView view) {
		return view.selectedCount;
	}

	public static void setSelectedCount(WeShopOrderSubmitView view, int count) {
		view.selectedCount = count;
	}

	public static boolean isCountChanged(WeShopOrderSubmitView view) {
		return view.countChanged;
	}

	public static void setCountChanged(WeShopOrderSubmitView view, boolean changed) {
		view.countChanged = changed;
	}

	public static void setPriceResult(WeShopOrderSubmitView view, OrderPriceResult result) {
		view.priceResult = result;
	}

	public static double getShippingFee(WeShopOrderSubmitView view) {
		return view.shippingFee;
	}

	public static void setShippingFee(WeShopOrderSubmitView view, double fee) {
		view.shippingFee = fee;
	}

	public static double getCouponAmount(WeShopOrderSubmitView view) {
		return view.couponAmount;
	}

	public static void setCouponAmount(WeShopOrderSubmitView view, double amount) {
		view.couponAmount = amount;
	}

	public static double getTotal(WeShopOrderSubmitView view) {
		return view.total;
	}

	public static void setTotal(WeShopOrderSubmitView view, double total) {
		view.total = total;
	}

	/**
	 * addToTotal and deductFromTotal change only the number; the total text is not updated by
	 * either.
	 */
	public static void addToTotal(WeShopOrderSubmitView view, double amount) {
		view.total += amount;
	}

	public static void deductFromTotal(WeShopOrderSubmitView view, double amount) {
		view.total -= amount;
	}

	public static TextView getTotalText(WeShopOrderSubmitView view) {
		return view.findViewById(R.id.order_submit_total_text);
	}

	public static TextView getCountText(WeShopOrderSubmitView view) {
		return view.findViewById(R.id.order_submit_count_text);
	}

	public static View getReceiverLayout(WeShopOrderSubmitView view) {
		return view.findViewById(R.id.order_submit_receiver_layout);
	}

	public static TextView getReceiverNameText(WeShopOrderSubmitView view) {
		return view.findViewById(R.id.order_submit_receiver_name_text);
	}

	public static TextView getReceiverPhoneText(WeShopOrderSubmitView view) {
		return view.findViewById(R.id.order_submit_receiver_phone_text);
	}

	public static TextView getReceiverAddressText(WeShopOrderSubmitView view) {
		return view.findViewById(R.id.order_submit_receiver_address_text);
	}

	public static TextView getNoAddressText(WeShopOrderSubmitView view) {
		return view.findViewById(R.id.order_submit_no_receiver_text);
	}
}
