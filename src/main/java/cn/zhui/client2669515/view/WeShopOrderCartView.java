/*
 * Builds the order screen from a ShopCartResult in the constructor: it groups rows per shop, sums
 * the goods price and wires the layout's list, total text and buttons. The click and result
 * listeners get this view and reach its state through the static accessors. As the user picks an
 * address they change the receiver id, the freight receiver and the cart parameter. setShippingFee
 * only recomputes totalPrice; the total text is written in the constructor, not by that method.
 */
package cn.zhui.client2669515.view;

import java.util.ArrayList;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.R;
import unnamed.AddressClickListener;
import unnamed.AddressResultListener;
import unnamed.CancelDialogClickListener;
import unnamed.CartActionClickListener;
import unnamed.CartItemRowAdapter;
import unnamed.CartComment;
import unnamed.CartItem;
import unnamed.CartItemRow;
import unnamed.CartSubmitClickListener;
import unnamed.LoadingDialog;
import unnamed.ShopCartResult;

/**
 * The order of the chosen cart lines ("OrderCartInfo"): the receiver picked from the saved
 * addresses, each shop's lines and freight to the receiver's city, the total and the submit.
 */
public class WeShopOrderCartView extends LinearLayout {
	/** Each shop's rows: its freight first, then its lines. */
	public ArrayList itemGroups = new ArrayList();
	/**
	 * Holds one CartComment per shop, added in the same step as itemGroups, so index i of both
	 * lists is the same shop.
	 */
	public ArrayList comments = new ArrayList();
	private BaseActivity activity;
	private Handler handler = new Handler();
	private ShopCartResult model;
	private String cartId;
	/**
	 * Stays 0 until setReceiverId is called.
	 */
	private long receiverId;
	/** The receiver the shops' freight was last calculated for. */
	private int freightReceiverId;
	/**
	 * Sum of price times count over all lines, changed only in the constructor, so freight can be
	 * added to it afresh each time.
	 */
	private double goodsPrice;
	private double totalPrice;
	private CartItemRowAdapter listAdapter;
	private Dialog progressDialog;

	public WeShopOrderCartView(BaseActivity activity, ShopCartResult model) {
		super(activity);
		this.activity = activity;
		this.model = model;
		cartId = model.cartId;
		setOrientation(VERTICAL);
		LayoutInflater.from(activity).inflate(R.layout.order_cart_submit_view, this, true);
		// Stays null until the first shop row, so model.items must begin with a row whose
		// priceInfo is null.
		ArrayList group = null;
		for (Object row : model.items) {
			CartItem item = (CartItem) row;
			// A null priceInfo marks a shop row. It opens a new group whose first row, keyed by
			// shopId, is the freight label with an empty price text.
			if (item.priceInfo == null) {
				group = new ArrayList();
				group.add(new CartItemRow(item.shopId, activity.getString(R.string.cart_shipping_fee_label), ""));
				itemGroups.add(group);
				comments.add(new CartComment(item.shopId));
				continue;
			}
			group.add(new CartItemRow(item.cartId, item.title + " x" + item.count, item.priceInfo.text()));
			// The amount string is parsed and weighted by count, e.g. "12.50" with count 3 adds
			// 37.5. A non-numeric amount throws NumberFormatException here.
			goodsPrice += Double.parseDouble(item.priceInfo.amount) * item.count;
		}
		// Before any freight the total is the goods sum alone.
		totalPrice = goodsPrice;
		progressDialog = LoadingDialog.create(activity);
		listAdapter = new CartItemRowAdapter(this);
		setListAdapter(this, listAdapter);
		// Shown after the model's label with two decimals, e.g. 37.5 becomes "37.50".
		getTotalText(this).setText(model.priceLabel + String.format("%.2f", totalPrice));
		findViewById(R.id.order_cart_receiver).setOnClickListener(new AddressClickListener(this));
		findViewById(R.id.order_cart_submit_button).setOnClickListener(new CartSubmitClickListener(this));
		// Without an actionParam the extra button is hidden instead of wired.
		if (model.actionParam != null)
			findViewById(R.id.order_cart_action_button).setOnClickListener(new CartActionClickListener(this));
		else
			findViewById(R.id.order_cart_action_button).setVisibility(GONE);
		// Replaces the activity's result callback, so results from the screens opened here reach
		// this view and its adapter.
		activity.activityResultCallback = new AddressResultListener(this, listAdapter);
	}

	public static void showMessage(WeShopOrderCartView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.dialog_notice_title).setMessage(message).setPositiveButton(R.string.dialog_ok_button, new CancelDialogClickListener(view)).show();
	}

	public static void appendCartParam(WeShopOrderCartView view, String param) {
		// Appends to the cart id rather than replacing it, so each call lengthens the string.
		view.cartId += param;
	}

	/** The total: the goods plus the freight. */
	public static void setShippingFee(WeShopOrderCartView view, double fee) {
		// The freight replaces the last one instead of adding to it, e.g. fees 5 then 8 on goods
		// of 37.5 leave 45.5, not 50.5.
		view.totalPrice = view.goodsPrice + fee;
	}

	public static BaseActivity getActivity(WeShopOrderCartView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopOrderCartView view) {
		return view.handler;
	}

	public static ShopCartResult getModel(WeShopOrderCartView view) {
		return view.model;
	}

	public static String getCartId(WeShopOrderCartView view) {
		return view.cartId;
	}

	public static String getRecipientName(WeShopOrderCartView view) {
		return view.model.receiverInfo.name;
	}

	public static String getRecipientAddress(WeShopOrderCartView view) {
		return view.model.receiverInfo.address;
	}

	public static long getReceiverId(WeShopOrderCartView view) {
		return view.receiverId;
	}

	public static void setReceiverId(WeShopOrderCartView view, long receiverId) {
		view.receiverId = receiverId;
	}

	public static int getFreightReceiverId(WeShopOrderCartView view) {
		return view.freightReceiverId;
	}

	public static void setFreightReceiverId(WeShopOrderCartView view, int receiverId) {
		view.freightReceiverId = receiverId;
	}

	public static double getTotalPrice(WeShopOrderCartView view) {
		return view.totalPrice;
	}

	public static String getPriceLabel(WeShopOrderCartView view) {
		return view.model.priceLabel;
	}

	public static TextView getTotalText(WeShopOrderCartView view) {
		// Looked up on every call rather than cached, like the other view getters here.
		return view.findViewById(R.id.order_cart_total_text);
	}

	public static TextView getAddressText(WeShopOrderCartView view) {
		return view.findViewById(R.id.order_cart_address_text);
	}

	public static TextView getPhoneText(WeShopOrderCartView view) {
		return view.findViewById(R.id.order_cart_phone_text);
	}

	public static View getNoReceiverText(WeShopOrderCartView view) {
		return view.findViewById(R.id.order_cart_no_receiver_text);
	}

	public static Dialog getProgressDialog(WeShopOrderCartView view) {
		return view.progressDialog;
	}

	public static CartItemRowAdapter getListAdapter(WeShopOrderCartView view) {
		return view.listAdapter;
	}

	/**
	 * Sets the list's adapter only; the listAdapter field is not changed, so getListAdapter keeps
	 * returning the one made in the constructor.
	 */
	public static void setListAdapter(WeShopOrderCartView view, CartItemRowAdapter adapter) {
		((ListView) view.findViewById(R.id.order_cart_list)).setAdapter(adapter);
	}
}
