/*
 * Shows a cart held as one flat list in which a shop header (a CartItem whose priceInfo is null)
 * is followed by that shop's lines (priceInfo set), ending at the next header or the list's end.
 * setData inflates the layout, binds a CartAdapter, wires the settle button and the activity's
 * result callback, then draws the total. checkLine, checkShop, removeLine and applyEditCount
 * change the list in place and all end in updateTotal, which sums the total and redraws the
 * adapter. Server calls run on plain threads and post their results through the view's own
 * handler, so items and adapter are replaced only on the UI thread.
 */
package cn.zhui.client2669515.view;

import java.util.ArrayList;
import java.util.HashMap;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.MyApplication;
import cn.zhui.client2669515.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiRequest;
import unnamed.CartAdapter;
import unnamed.CartItem;
import unnamed.ShopCartResult;

/**
 * The cart: each shop's header followed by its lines, checks on lines and shops, the total of the
 * checked lines and the button that orders them.
 */
public class WeShopCartView extends LinearLayout {
	/** Check state by row position, reset to false when the list is built; checks do not update it. */
	public HashMap checkedStates;
	private BaseActivity activity;
	private Handler handler = new Handler();
	private ArrayList items;
	private CartAdapter adapter;
	private TextView totalText;
	private String priceLabel;
	private int editPosition = -1;
	/**
	 * The row being edited; it stays -1 until setEditPosition stores a row, and applyEditCount
	 * reads it as given.
	 */
	private int editCount;
	private Dialog editDialog;

	public WeShopCartView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void setData(BaseActivity activity, ShopCartResult result) {
		this.activity = activity;
		items = result.items;
		priceLabel = result.priceLabel;
		LayoutInflater.from(activity).inflate(R.layout.order_cart_view, this, true);
		totalText = findViewById(R.id.cart_total_text);
		adapter = new CartAdapter(this, activity, items);
		((ListView) findViewById(R.id.cart_list)).setAdapter(adapter);
		findViewById(R.id.cart_settle_button).setOnClickListener(v -> settle());
		// Only the result code is checked, so any activity result carrying 10009 reloads the cart,
		// including one from the order screen that settle opens.
		activity.activityResultCallback = (requestCode, resultCode, data) -> {
			if (resultCode == 10009)
				reload();
		};
		// Must come after totalText and adapter are assigned, since updateTotal writes to both.
		updateTotal();
	}

	/** Loads the cart again, as it is after an order of its lines. */
	private void reload() {
		new Thread(() -> {
			try {
				// Runs off the UI thread; a failure is only logged and the cart stays as it was.
				ShopCartResult result = ApiRequest.getShopCart(activity);
				handler.post(() -> {
					items = result.items;
					// A new adapter is built because items now refers to a different list than the
					// old adapter holds.
					adapter = new CartAdapter(this, activity, items);
					((ListView) findViewById(R.id.cart_list)).setAdapter(adapter);
					updateTotal();
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}).start();
	}

	/** Checks or unchecks the line, and its shop's header with it when all the shop's lines agree. */
	public void checkLine(int position, boolean checked) {
		((CartItem) items.get(position)).checked = checked;
		// Walks back to the nearest header: in [H, a, b, H2, c], position 2 gives header 0.
		int header = position;
		while (((CartItem) items.get(header)).priceInfo != null)
			header--;
		boolean all = true;
		// Scans the shop's lines up to the next header or the end; in [H, a, b, H2, c], checking b
		// while a is checked gives all true, so H is checked.
		for (int i = header + 1; i < items.size() && ((CartItem) items.get(i)).priceInfo != null; i++)
			all &= ((CartItem) items.get(i)).checked;
		((CartItem) items.get(header)).checked = all;
		updateTotal();
	}

	/** Toggles the shop's header and all its lines. */
	public void checkShop(int position) {
		CartItem header = (CartItem) items.get(position);
		header.checked = !header.checked;
		// Every line of the shop takes the header's new state, so a partly checked shop becomes
		// all checked or all unchecked.
		for (int i = position + 1; i < items.size() && ((CartItem) items.get(i)).priceInfo != null; i++)
			((CartItem) items.get(i)).checked = header.checked;
		updateTotal();
	}

	/** Removes the line, and its shop's header when it was the shop's last line. */
	public void removeLine(int position) {
		items.remove(position);
		// After the removal, position points at the item that followed; the header goes when the
		// item before is a header and the next is the end or another header. In [H, a, H2, c],
		// removing 1 leaves [H, H2, c], so H goes too, leaving [H2, c].
		if (((CartItem) items.get(position - 1)).priceInfo == null && (position == items.size() || ((CartItem) items.get(position)).priceInfo == null))
			items.remove(position - 1);
		adapter = new CartAdapter(this, activity, items);
		((ListView) findViewById(R.id.cart_list)).setAdapter(adapter);
		updateTotal();
	}

	/** Shows the count the server accepted for the line being edited. */
	public void applyEditCount() {
		((CartItem) items.get(editPosition)).count = editCount;
		updateTotal();
	}

	/** Sums the checked lines into the total and counts all lines for the cart badge. */
	public void updateTotal() {
		double total = 0;
		int lines = 0;
		for (int i = 0; i < items.size(); i++) {
			CartItem item = (CartItem) items.get(i);
			if (item.priceInfo == null)
				continue;
			// The badge counts units, not rows: lines with counts 2 and 3 give 5, checked or not.
			lines += item.count;
			if (item.checked)
				total += Double.parseDouble(item.priceInfo.amount) * item.count;
		}
		// A static on MyApplication, so other screens read the same count.
		MyApplication.cartCount = lines;
		totalText.setText(priceLabel + String.format("%.2f", total));
		adapter.notifyDataSetChanged();
	}

	/** Opens the order of the checked lines. */
	private void settle() {
		StringBuilder ids = new StringBuilder();
		for (int i = 0; i < items.size(); i++) {
			CartItem item = (CartItem) items.get(i);
			if (item.priceInfo != null && item.checked)
				ids.append(ids.length() > 0 ? "," : "").append(item.cartId);
		}
		if (ids.length() == 0) {
			Toast.makeText(activity, R.string.cart_nothing_checked, Toast.LENGTH_SHORT).show();
			return;
		}
		new Thread(() -> {
			try {
				// The reply carries a status; on failure its message is shown, otherwise the order
				// screen opens with request code 60234.
				ShopCartResult order = ApiRequest.getShopCart(activity, ids.toString());
				handler.post(() -> {
					if (!order.status.success) {
						ActionDispatcher.showMessage(activity, order.status.message, order.status);
						return;
					}
					Intent intent = new Intent(activity, BaseActivity.class);
					intent.putExtra("OrderCartInfo", order);
					intent.putExtra("ActionItem", new ActionItem());
					activity.startActivityForResult(intent, 60234);
				});
			} catch (Exception e) {
				// A network failure is only logged; the user gets no message.
				e.printStackTrace();
			}
		}).start();
	}

	public static Handler getHandler(WeShopCartView view) {
		return view.handler;
	}

	public static int getEditPosition(WeShopCartView view) {
		return view.editPosition;
	}

	public static void setEditPosition(WeShopCartView view, int position) {
		view.editPosition = position;
	}

	public static int getEditCount(WeShopCartView view) {
		return view.editCount;
	}

	public static void setEditCount(WeShopCartView view, int count) {
		view.editCount = count;
	}

	public static Dialog getEditDialog(WeShopCartView view) {
		return view.editDialog;
	}

	public static void setEditDialog(WeShopCartView view, Dialog dialog) {
		view.editDialog = dialog;
	}
}
