/*
 * Runs the cart, order, payment and personal-center screens against the stub server as a newly
 * signed-in user. Each screen opens the next with startActivityForResult; started pops that
 * recorded intent, the next activity is built from it, and results are fed back by hand with
 * receiveResult where a real screen would return. Orders and receivers are also set up with direct
 * ApiRequest calls, and server.route swaps a handler to force a refusal or a changed reply,
 * putting the saved handler back afterwards. Money checks follow from the stub prices, e.g. two
 * Green tea 250 g at 38.00 make 76.00.
 */
package cn.zhui.client2669515;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client2669515.component.MyRange;
import unnamed.CartCountTask;

import unnamed.ActionDispatcher;
import unnamed.AddressListResult;
import unnamed.ReceiverInfo;
import unnamed.ActionItem;
import unnamed.ApiRequest;
import unnamed.ApiUrls;
import unnamed.OrderGroup;
import unnamed.OrderItem;

import stub.StubServer;
import cn.zhui.client2669515.view.WeShopPersonalCenterView;

/** The cart, order and payment screens against the stub server. */
public class OrderScreensTest extends AppTest {
	/**
	 * Plain activity used as the context and starting point for dispatches and API calls.
	 */
	private BaseActivity host;

	@Before
	public void signIn() {
		// Maps the session name to a user id unique per run, so each test signs in as a user no
		// earlier test has used.
		server.sessions.put("order-session", "order-user-" + System.nanoTime());
		ApiUrls.loginString = "order-session";
		host = Robolectric.buildActivity(BaseActivity.class).setup().get();
	}

	private static Intent started(Activity activity) throws InterruptedException {
		// Peeks first so the wait doesn't consume the start, and only then pops it.
		waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
		return shadowOf(activity).getNextStartedActivityForResult().intent;
	}

	/** The user's order in the state ("Unpaid", "Paid" ...), as the order list shows it. */
	private OrderGroup order(String state) throws Exception {
		// One request for the order list; the first group whose subtitle ends with the state wins,
		// and null comes back when none does.
		for (Object group : ApiRequest.fetchOrderList(host, 50, 1).items)
			if (((OrderGroup) group).subtitle.endsWith(state))
				return (OrderGroup) group;
		return null;
	}

	private static String alertMessage() {
		android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Null when no alert has been shown; otherwise the latest alert's message, whether or not
		// it is still open.
		return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	private int serverCartCount() throws Exception {
		// optInt gives 0 when the reply has no count, so an empty cart and a missing field read
		// the same.
		return ApiRequest.get(host, "/weshop/order/WsShopCartListSimple", "").optInt("count");
	}

	@Test
	public void cartChecksEditsDeletesAndKeepsTheBadge() throws Exception {
		main launcher = Robolectric.buildActivity(main.class).setup().get();
		// The menu grid fills after loading; wait for its four cells, the fourth of which opens
		// the cart.
		GridView menu = main.getMenuGrid(launcher);
		waitFor(() -> menu.getAdapter() != null && menu.getChildCount() == 4);
		menu.getChildAt(3).performClick();
		BaseActivity cart = Robolectric.buildActivity(BaseActivity.class, started(launcher)).setup().get();
		ListView list = (ListView) cart.findViewById(R.id.cart_list);
		// Five rows mixing shop headers and lines: row 0 is the Tea House shop, row 2 a line
		// priced 12.50; nothing is checked yet, so the total is 0.00.
		assertEquals(5, list.getCount());
		assertEquals("Tea House", text(row(list, 0), R.id.cart_shop_name_text));
		assertEquals("¥12.50", text(row(list, 2), R.id.goods_item_price_text));
		assertEquals("¥0.00", text(cart.getWindow().getDecorView(), R.id.cart_total_text));

		// Checking a shop brings its lines into the total, which becomes 50.50.
		row(list, 0).findViewById(R.id.cart_shop_check_icon).performClick();
		assertEquals("¥50.50", text(cart.getWindow().getDecorView(), R.id.cart_total_text));

		View count = row(list, 1).findViewById(R.id.cart_item_count_text);
		// A down event goes first, as in a real tap, then the click opens the quantity dialog.
		count.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		count.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((MyRange) dialog.findViewById(R.id.quantity_dialog_range)).setCount(3);
		// Confirming count 3 sends the change; the total grows by 76.00 to 126.50, while the
		// server count stays at 5, so it does not move with the quantity.
		dialog.findViewById(R.id.quantity_dialog_confirm_button).performClick();
		waitFor(() -> "¥126.50".equals(text(cart.getWindow().getDecorView(), R.id.cart_total_text)));
		assertEquals(5, serverCartCount());

		// The row's action button deletes that line: the list goes from 5 rows to 3 and the server
		// count from 5 to 4.
		row(list, 4).findViewById(R.id.row_action_button).performClick();
		waitFor(() -> list.getCount() == 3);
		assertEquals(4, serverCartCount());

		TextView badge = new TextView(cart);
		// The badge task reads the same count from the server and writes it into the given view.
		new CartCountTask(cart, badge, null).execute();
		waitFor(() -> "4".equals(badge.getText().toString()));
	}

	private BaseActivity openCart() throws Exception {
		ActionItem cartAction = new ActionItem();
		// Dispatching action 250 from the host starts the cart screen.
		cartAction.actionId = 250;
		ActionDispatcher.dispatch(host, cartAction, null);
		return Robolectric.buildActivity(BaseActivity.class, started(host)).setup().get();
	}

	/** Checks the shops of the cart's rows and opens the order of their lines. */
	private static Intent settle(BaseActivity cart, int... shopRows) throws Exception {
		// Shop rows are positions in the cart list; checking a shop before settling puts its lines
		// into the order.
		ListView list = (ListView) cart.findViewById(R.id.cart_list);
		for (int shopRow : shopRows)
			row(list, shopRow).findViewById(R.id.cart_shop_check_icon).performClick();
		cart.findViewById(R.id.cart_settle_button).performClick();
		return started(cart);
	}

	/** Picks the user's receiver on the order screen and waits for the total. */
	private static void chooseReceiver(BaseActivity order, int index, String total) throws Exception {
		order.findViewById(R.id.order_cart_receiver).performClick();
		Intent receivers = started(order);
		// Hands back the receiver at that index of the list the order screen passed out, under
		// request code 10002, as the receiver screen would; the total then includes that
		// receiver's freight.
		shadowOf(order).receiveResult(receivers, 10002, new Intent().putExtra("ReceiverInfo", receiverOf(receivers, index)));
		waitFor(() -> total.equals(text(order.getWindow().getDecorView(), R.id.order_cart_total_text)));
	}

	@Test
	public void submittingTheCartAsksForAReceiverComputesFreightAndGoesToPayment() throws Exception {
		BaseActivity order = Robolectric.buildActivity(BaseActivity.class, settle(openCart(), 0, 3)).setup().get();
		View screen = order.getWindow().getDecorView();
		// The shops at rows 0 and 3 together come to 60.40 before freight.
		assertEquals("¥60.40", text(screen, R.id.order_cart_total_text));

		order.findViewById(R.id.order_cart_submit_button).performClick();
		// Submitting without a receiver stops at an alert and starts nothing.
		assertEquals("请填写收货地址！", alertMessage());

		addReceiver();
		// The default receiver adds 13.50 of freight: 73.90.
		chooseReceiver(order, 0, "¥73.90");

		order.findViewById(R.id.order_cart_submit_button).performClick();
		Intent pay = started(order);
		assertEquals(WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
		// Two shops make two orders, so TIDs holds two comma-separated ids, and the ordered lines
		// leave the server cart empty.
		assertEquals(2, pay.getStringExtra("TIDs").split(",").length);
		assertEquals(0, serverCartCount());

		// The order screen is still open, and submitting it again only brings the
		// submitted-already message.
		order.findViewById(R.id.order_cart_submit_button).performClick();
		waitFor(() -> "This order was submitted already.".equals(alertMessage()));
	}

	@Test
	public void anotherReceiverTotalsTheGoodsWithItsOwnFreight() throws Exception {
		BaseActivity order = Robolectric.buildActivity(BaseActivity.class, settle(openCart(), 0, 3)).setup().get();
		addReceiver();
		// A second receiver, not marked default; choosing it after the first replaces the freight
		// instead of adding to it: 60.40 plus 1.50 is 61.90.
		ApiRequest.get(host, "/weshop/user/WsReceiverAdd", "&Province=11&City=1101&District=110101&postCode=100001&address=3+Oak+Lane&receiverName=Bo&mobileNumber=5550102&IsDefault=false");
		chooseReceiver(order, 0, "¥73.90");
		chooseReceiver(order, 1, "¥61.90");
	}

	@Test
	public void theCartReloadsWhenItsLinesAreOrdered() throws Exception {
		BaseActivity cart = openCart();
		Intent settled = settle(cart, 0);
		BaseActivity order = Robolectric.buildActivity(BaseActivity.class, settled).setup().get();
		addReceiver();
		// Shop 0 alone comes to 58.00 with freight.
		chooseReceiver(order, 0, "¥58.00");
		order.findViewById(R.id.order_cart_submit_button).performClick();
		started(order);
		order.finish();
		// Passes the order screen's own result back to the cart as if it had returned, and the
		// cart reloads without the ordered shop, 2 rows left.
		shadowOf(cart).receiveResult(settled, shadowOf(order).getResultCode(), shadowOf(order).getResultIntent());
		waitFor(() -> ((ListView) cart.findViewById(R.id.cart_list)).getCount() == 2);
	}

	@Test
	public void aShopsNoteGoesWithItsOrder() throws Exception {
		BaseActivity order = Robolectric.buildActivity(BaseActivity.class, settle(openCart(), 0, 3)).setup().get();
		addReceiver();
		chooseReceiver(order, 0, "¥73.90");
		ListView rows = (ListView) order.findViewById(R.id.order_cart_list);
		// populateItems lays the rows out as children so their inputs can be reached.
		shadowOf(rows).populateItems();
		// The first row shows no note input; row 2 does, and its text travels with that shop's
		// order.
		assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.order_cart_row_note_input).getVisibility());
		((EditText) rows.getChildAt(2).findViewById(R.id.order_cart_row_note_input)).setText("Gift wrap, please");
		order.findViewById(R.id.order_cart_submit_button).performClick();
		started(order);
		// In the server's order list Tea House comes second and carries the note, while the other
		// order's comment is empty.
		org.json.JSONArray orders = ApiRequest.get(host, "/weshop/order/WsOrderList", "").getChild("OrderList").getJSONArray("items");
		assertEquals("Tea House", orders.getJSONObject(1).getString("title"));
		assertEquals("Gift wrap, please", orders.getJSONObject(1).getString("comment"));
		assertEquals("", orders.getJSONObject(0).getString("comment"));
	}

	private static ReceiverInfo receiverOf(Intent receivers, int index) {
		// The list handed to the receiver screen arrives as an AddressListResult under the same
		// extra name the result uses for a single ReceiverInfo.
		return (ReceiverInfo) ((AddressListResult) receivers.getSerializableExtra("ReceiverInfo")).receivers.get(index);
	}

	@Test
	public void aCartLineOpensItsItemsPage() throws Exception {
		BaseActivity cart = openCart();
		// Drains any starts left over from opening the cart, so the next start found comes from
		// the click.
		while (shadowOf(cart).getNextStartedActivity() != null)
			;
		row((ListView) cart.findViewById(R.id.cart_list), 1).findViewById(R.id.cart_item_content_layout).performClick();
		waitFor(() -> shadowOf(cart).peekNextStartedActivity() != null);
		// The line opens the page of item 501.
		assertEquals("501", ((ActionItem) shadowOf(cart).getNextStartedActivity().getSerializableExtra("ActionItem")).sourceId);
	}

	@Test
	public void theCartOrderIsPricedForTheReceiverItIsSentTo() throws Exception {
		addReceiver();
		// A second receiver in another province, not marked default, so the address list holds two
		// with different freight.
		ApiRequest.get(host, "/weshop/user/WsReceiverAdd", "&Province=12&City=1202&District=120201&postCode=100001&address=3+Oak+Lane&receiverName=Bob&mobileNumber=5550102");
		// Two order screens for the same shop-3 line, each priced for the receiver chosen on it,
		// 15.90 and 21.90; the submitted order keeps its own screen's 15.90 even though the other
		// screen priced its choice later.
		BaseActivity first = Robolectric.buildActivity(BaseActivity.class, settle(openCart(), 3)).setup().get();
		BaseActivity second = Robolectric.buildActivity(BaseActivity.class, settle(openCart(), 3)).setup().get();
		chooseReceiver(second, 0, "¥15.90");
		chooseReceiver(first, 1, "¥21.90");
		second.findViewById(R.id.order_cart_submit_button).performClick();
		started(second);
		assertEquals("15.90", order("Unpaid").price.amount);
	}

	@Test
	public void theChosenReceiverShowsTheSavedContactNumber() throws Exception {
		addReceiver();
		BaseActivity order = Robolectric.buildActivity(BaseActivity.class, settle(openCart(), 3)).setup().get();
		chooseReceiver(order, 0, "¥15.90");
		// The phone shown is the receiver's saved mobile number.
		assertEquals("5550101", text(order.getWindow().getDecorView(), R.id.order_cart_phone_text));
	}

	private void addReceiver() throws Exception {
		ApiRequest.get(host, "/weshop/user/WsReceiverAdd", "&Province=11&City=1102&District=110201&postCode=100001&address=12+Elm+Road&receiverName=Ann&mobileNumber=5550101&IsDefault=true");
	}

	@Test
	public void buyingNowPricesTheCountAndReceiverAndMakesTheOrder() throws Exception {
		addReceiver();
		ActionItem buy = new ActionItem();
		// Dispatching 200021 with these item, sku and count parameters opens the buy-now order
		// screen; two at 38.00 make 76.00.
		buy.actionId = 200021;
		buy.actionParam = "?ItemID=501&SkuID=5011&BuyCount=2";
		ActionDispatcher.dispatch(host, buy, null);
		BaseActivity order = Robolectric.buildActivity(BaseActivity.class, started(host)).setup().get();
		View screen = order.getWindow().getDecorView();
		assertEquals("¥76.00", text(screen, R.id.order_submit_total_text));

		order.findViewById(R.id.order_submit_receiver).performClick();
		Intent receivers = started(order);
		shadowOf(order).receiveResult(receivers, 10002, new Intent().putExtra("ReceiverInfo", receiverOf(receivers, 0)));
		// The receiver adds 7.50 of freight: 83.50.
		waitFor(() -> "¥83.50".equals(text(screen, R.id.order_submit_total_text)));

		order.findViewById(R.id.order_submit_count_text).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((MyRange) dialog.findViewById(R.id.quantity_dialog_range)).setCount(3);
		dialog.findViewById(R.id.quantity_dialog_confirm_button).performClick();
		// Count 3 reprices goods and freight: 3 × 38.00 is 114.00, so freight is now 9.00 of the
		// 123.00.
		waitFor(() -> "¥123.00".equals(text(screen, R.id.order_submit_total_text)));
		assertEquals("3", text(screen, R.id.order_submit_count_text));

		order.findViewById(R.id.order_submit_button).performClick();
		assertEquals(WeShopPayActivity.class.getName(), started(order).getComponent().getClassName());
		// The placed order's line name carries the count as x3.
		assertEquals("Green tea 250 g x3", ((OrderItem) order("Unpaid").items.get(0)).name);
	}

	@Test
	public void aReusedCartRowOrQuantityDialogShowsItsOwnLine() throws Exception {
		ListView list = (ListView) openCart().findViewById(R.id.cart_list);
		View recycled = list.getAdapter().getView(1, row(list, 2), list);
		assertEquals(View.VISIBLE, recycled.findViewById(R.id.cart_item_subtitle_text).getVisibility());
		assertEquals("Spring harvest", text(recycled, R.id.cart_item_subtitle_text));

		for (int line : new int[] { 1, 2 }) {
			View count = row(list, line).findViewById(R.id.cart_item_count_text);
			count.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
			count.performClick();
			if (line == 1) {
				((MyRange) ShadowDialog.getLatestDialog().findViewById(R.id.quantity_dialog_range)).setCount(3);
				ShadowDialog.getLatestDialog().findViewById(R.id.quantity_dialog_cancel_button).performClick();
			}
		}
		View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		assertEquals("5", text(dialog, R.id.quantity_dialog_max_text));
		assertEquals(1, ((MyRange) dialog.findViewById(R.id.quantity_dialog_range)).getValue());
		assertEquals(5, MyRange.getMax((MyRange) dialog.findViewById(R.id.quantity_dialog_range)));
	}

	@Test
	public void aShopsFreightWithoutAnAmountAddsNothing() throws Exception {
		BaseActivity order = Robolectric.buildActivity(BaseActivity.class, settle(openCart(), 0, 3)).setup().get();
		addReceiver();
		StubServer.Handler freight = server.handler("/weshop/order/WsOrderCartYunfeiCalculator");
		// Wraps the saved handler: the reply is computed as usual, then the second shop's fee gets
		// a message and loses its value.
		server.route("/weshop/order/WsOrderCartYunfeiCalculator", r -> {
			org.json.JSONObject reply = freight.handle(r);
			reply.getJSONObject("Freight").getJSONArray("items").getJSONObject(1).getJSONObject("fee").put("message", "Free shipping").remove("value");
			return reply;
		});
		// Only the first shop's 7.50 is added: 60.40 + 7.50 is 67.90, where both fees gave 73.90.
		chooseReceiver(order, 0, "¥67.90");
		// Puts the saved handler back; reached only when the wait above passes.
		server.route("/weshop/order/WsOrderCartYunfeiCalculator", freight);
	}

	@Test
	public void aCouponComesOffTheTotal() throws Exception {
		addReceiver();
		StubServer.Handler price = server.handler("/weshop/order/WsOrderPrice");
		// Adds a 5.00 coupon to every price reply.
		server.route("/weshop/order/WsOrderPrice", r -> {
			org.json.JSONObject reply = price.handle(r);
			reply.getJSONObject("OrderPrice").put("coupon", new org.json.JSONObject().put("amount", "5.00").put("symbol", "¥"));
			return reply;
		});
		ActionItem buy = new ActionItem();
		buy.actionId = 200021;
		buy.actionParam = "?ItemID=501&SkuID=5011&BuyCount=2";
		ActionDispatcher.dispatch(host, buy, null);
		BaseActivity order = Robolectric.buildActivity(BaseActivity.class, started(host)).setup().get();
		order.findViewById(R.id.order_submit_receiver).performClick();
		Intent receivers = started(order);
		shadowOf(order).receiveResult(receivers, 10002, new Intent().putExtra("ReceiverInfo", receiverOf(receivers, 0)));
		// 83.50 with receiver and freight, less the 5.00 coupon.
		waitFor(() -> "¥78.50".equals(text(order.getWindow().getDecorView(), R.id.order_submit_total_text)));
		server.route("/weshop/order/WsOrderPrice", price);
	}

	private static String orderSubtitle(ListView list, int position) {
		// The adapter counts header views, so the order position is shifted past them.
		return text(list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list), R.id.order_item_subtitle_text);
	}

	/** Places 21 orders to a new receiver and opens My orders. */
	private BaseActivity openOrdersAfter21() throws Exception {
		addReceiver();
		int receiver = ((ReceiverInfo) ApiRequest.getAddressList(host).receivers.get(0)).id;
		for (int i = 0; i < 21; i++) {
			// Each order needs a fresh identity from the confirm call, which submit then sends
			// along with the receiver id.
			String identity = ApiRequest.get(host, "/weshop/order/WsOrderConfirm", "&ItemID=601&SkuID=6011&BuyCount=1").getChild("OrderConfirm").optString("orderIdentity");
			ApiRequest.get(host, "/weshop/order/WsOrderSubmit", "&ItemID=601&SpecID=6011&Num=1&ReceiverId=" + receiver + "&OrderIdentity=" + identity);
		}
		ActionItem orders = new ActionItem();
		// Dispatching 200003 opens My orders.
		orders.actionId = 200003;
		ActionDispatcher.dispatch(host, orders, null);
		return Robolectric.buildActivity(BaseActivity.class, started(host)).setup().get();
	}

	@Test
	public void myOrdersPageAndConfirmingReceiptRefreshesTheList() throws Exception {
		BaseActivity screen = openOrdersAfter21();
		ListView list = (ListView) screen.findViewById(R.id.my_order_list);
		// The first page fills 22 positions as the adapter counts them; asking for position 20,
		// near its end, fetches the next page, making 26.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 22);
		assertEquals("Notebook A5 x1", text(list.getAdapter().getView(1, null, list), R.id.order_item_detail_text));
		list.getAdapter().getView(20, null, list);
		waitFor(() -> list.getAdapter().getCount() == 26);

		// The order 22 positions past the headers is a shipped one: a click shows its lines in an
		// alert, its first button reads Logistics, and its second, once confirmed, marks it
		// received.
		View shipped = list.getAdapter().getView(list.getHeaderViewsCount() + 22, null, list);
		shipped.performClick();
		assertTrue(alertMessage().contains("Tea cup x1"));
		assertTrue(orderSubtitle(list, 22).endsWith("Shipped"));
		assertEquals("Logistics", text(shipped, R.id.order_item_action1_button));
		shipped.findViewById(R.id.order_item_action2_button).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		// Confirming reloads the list back to 22, and the order now reads Finished.
		waitFor(() -> list.getAdapter().getCount() == 22);
		assertEquals("Tea House", order("Finished").title);
	}

	@Test
	public void aRefusedPageOfOrdersIsAskedAgainOnTheNextPull() throws Exception {
		ListView list = (ListView) openOrdersAfter21().findViewById(R.id.my_order_list);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 22);
		StubServer.Handler orderList = server.handler("/weshop/order/WsOrderList");
		// Every order-list request is now refused with a status message.
		server.route("/weshop/order/WsOrderList", r -> StubServer.status(false, "The orders are busy."));
		// The refused page shows its message and is not counted as loaded, so the next request
		// near the end, once the handler is back, fetches it and reaches 26.
		list.getAdapter().getView(20, null, list);
		waitFor(() -> "The orders are busy.".equals(alertMessage()));
		server.route("/weshop/order/WsOrderList", orderList);
		list.getAdapter().getView(20, null, list);
		waitFor(() -> list.getAdapter().getCount() == 26);
	}

	private BaseActivity openCenter() throws Exception {
		ActionItem center = new ActionItem();
		// Dispatching 200024 with the center's url opens the personal center.
		center.actionId = 200024;
		center.url = "/weshop/order/WsPersonalCenter.aspx?";
		ActionDispatcher.dispatch(host, center, null);
		return Robolectric.buildActivity(BaseActivity.class, started(host)).setup().get();
	}

	@Test
	public void personalCenterShowsCountsOpensEntriesRefreshesAndSignsIn() throws Exception {
		BaseActivity screen = openCenter();
		View page = screen.getWindow().getDecorView();
		LinearLayout counts = (LinearLayout) screen.findViewById(R.id.personal_center_counts);
		ListView entries = (ListView) screen.findViewById(R.id.personal_center_list);
		// Three count cells and four entries arrive after loading; each count's text sits in the
		// child tagged mText.
		waitFor(() -> counts.getChildCount() == 3 && entries.getAdapter() != null && entries.getAdapter().getCount() == 4);
		assertEquals("To pay 1", ((TextView) counts.getChildAt(0).findViewWithTag("mText")).getText().toString());
		assertEquals("3 orders", text(row(entries, 2), R.id.personal_center_row_detail));

		row(entries, 1).findViewById(R.id.personal_center_row).performClick();
		// Entry 1 opens a screen given a ShopCartListInfo extra.
		assertTrue(started(screen).hasExtra("ShopCartListInfo"));
		// A new unpaid order placed directly through the API, to be picked up by the reload.
		String identity = ApiRequest.get(host, "/weshop/order/WsOrderConfirm", "&ItemID=601&SkuID=6011&BuyCount=1").getChild("OrderConfirm").optString("orderIdentity");
		addReceiver();
		ApiRequest.get(host, "/weshop/order/WsOrderSubmit", "&ItemID=601&SpecID=6011&Num=1&ReceiverId=" + ((ReceiverInfo) ApiRequest.getAddressList(host).receivers.get(0)).id + "&OrderIdentity=" + identity);
		// Hiding and then showing the window is what makes the center reload: To pay goes from 1
		// to 2.
		page.dispatchWindowVisibilityChanged(View.GONE);
		page.dispatchWindowVisibilityChanged(View.VISIBLE);
		waitFor(() -> "To pay 2".equals(((TextView) counts.getChildAt(0).findViewWithTag("mText")).getText().toString()));

		// Signing in switches the button to its done text, and the server's center reply then
		// reports signed.
		screen.findViewById(R.id.personal_center_sign_button).performClick();
		waitFor(() -> screen.getString(R.string.sign_in_done_button).equals(text(page, R.id.personal_center_sign_button)));
		assertTrue(ApiRequest.get(host, "/weshop/order/WsPersonalCenter", "").getJSONObject("Center").getBoolean("signed"));
	}

	@Test
	public void aRefusedReloadOfTheCenterClosesItsDialogAndSaysWhy() throws Exception {
		BaseActivity screen = openCenter();
		View page = screen.getWindow().getDecorView();
		ListView entries = (ListView) screen.findViewById(R.id.personal_center_list);
		waitFor(() -> entries.getAdapter() != null && entries.getAdapter().getCount() == 4);
		row(entries, 1).findViewById(R.id.personal_center_row).performClick();
		StubServer.Handler center = server.handler("/weshop/order/WsPersonalCenter");
		// Only requests whose kid parameter is 4 are refused; other center requests still reach
		// the saved handler.
		server.route("/weshop/order/WsPersonalCenter", r -> r.param("kid").equals("4") ? StubServer.status(false, "The center is busy.") : center.handle(r));
		page.dispatchWindowVisibilityChanged(View.GONE);
		page.dispatchWindowVisibilityChanged(View.VISIBLE);
		waitFor(() -> "The center is busy.".equals(alertMessage()));
		server.route("/weshop/order/WsPersonalCenter", center);
		// After the refusal the loading dialog must be dismissed, not left over the screen.
		assertFalse(WeShopPersonalCenterView.getLoadingDialog((WeShopPersonalCenterView) screen.contentLayout.getChildAt(0)).isShowing());
	}

	@Test
	public void checkingInCountsTheDayAtOnce() throws Exception {
		BaseActivity screen = openCenter();
		View page = screen.getWindow().getDecorView();
		String label = screen.getString(R.string.sign_in_days_label);
		waitFor(() -> (label + " 0").equals(text(page, R.id.personal_center_sign_days_text)));
		screen.findViewById(R.id.personal_center_sign_button).performClick();
		waitFor(() -> screen.getString(R.string.sign_in_done_button).equals(text(page, R.id.personal_center_sign_button)));
		// The day count goes from 0 to 1 as soon as signing finishes, without a reload.
		assertEquals(label + " 1", text(page, R.id.personal_center_sign_days_text));
	}

	@Test
	public void theCenterHeaderShowsTheUsersMembershipPointsAndBalance() throws Exception {
		// Sends sign=1 through the API before the center opens; the header then shows 5 points.
		ApiRequest.get(host, "/weshop/order/WsPersonalCenter", "&sign=1");
		BaseActivity screen = openCenter();
		View page = screen.getWindow().getDecorView();
		waitFor(() -> "Points 5".equals(text(page, R.id.personal_center_points_text)));
		// The name is the unique user id set in signIn.
		assertTrue(text(page, R.id.personal_center_name_text).startsWith("order-user-"));
		assertEquals("Lv.2", text(page, R.id.personal_center_level_text));
		assertEquals("Balance ¥25.00", text(page, R.id.personal_center_balance_text));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.personal_center_vip_badge).getVisibility());
	}

	@Test
	public void logisticsShowTheShipmentsLines() throws Exception {
		// The first action of an existing shipped order opens logistics, with the company and
		// tracking number on top and three lines below.
		ActionDispatcher.dispatch(host, (ActionItem) order("Shipped").actions.get(0), null);
		BaseActivity logistic = Robolectric.buildActivity(BaseActivity.class, started(host)).setup().get();
		assertEquals("Swift Express SE100200300", text(logistic.getWindow().getDecorView(), R.id.logistic_company_text));
		assertEquals(3, ((ListView) logistic.findViewById(R.id.logistic_list)).getCount());
	}

	@Test
	public void payingFromTheBalanceReportsUnpaidAndTheOrderStaysUnpaid() throws Exception {
		OrderGroup unpaid = order("Unpaid");
		ActionDispatcher.dispatch(host, (ActionItem) unpaid.actions.get(0), null);
		Intent intent = started(host);
		assertEquals(WeShopPayActivity.class.getName(), intent.getComponent().getClassName());
		WeShopPayActivity pay = Robolectric.buildActivity(WeShopPayActivity.class, intent).setup().get();
		ListView types = (ListView) pay.findViewById(R.id.pay_type_list);
		// populateItems turns the two pay types into children that can be clicked.
		shadowOf(types).populateItems();
		assertEquals(2, types.getChildCount());
		// The first pay type answers with the alpay_error_4000 message, and the order's subtitle
		// still reads Unpaid.
		types.getChildAt(0).performClick();
		waitFor(() -> pay.getString(R.string.alpay_error_4000).equals(alertMessage()));
		assertEquals(unpaid.subtitle, order("Unpaid").subtitle);
	}

	@Test
	public void aRefusedPluginPaymentClosesItsProgressAndSaysSo() throws Exception {
		ActionDispatcher.dispatch(host, (ActionItem) order("Unpaid").actions.get(0), null);
		WeShopPayActivity pay = Robolectric.buildActivity(WeShopPayActivity.class, started(host)).setup().get();
		ListView types = (ListView) pay.findViewById(R.id.pay_type_list);
		shadowOf(types).populateItems();
		StubServer.Handler payRoute = server.handler("/weshop/order/WsOrderPay");
		// Every pay request is refused, so the second type's plugin payment cannot start.
		server.route("/weshop/order/WsOrderPay", r -> StubServer.status(false, "Payments are closed for now."));
		types.getChildAt(1).performClick();
		Dialog progress = ShadowDialog.getLatestDialog();
		waitFor(() -> pay.getString(R.string.pay_start_failed_toast).equals(ShadowToast.getTextOfLatestToast()));
		server.route("/weshop/order/WsOrderPay", payRoute);
		// The progress dialog shown on the click must be closed once the failure toast appears.
		assertFalse(progress.isShowing());
	}

	@Test
	public void payingAPayItemAtOnceAlsoLeavesTheOrderUnpaid() throws Exception {
		OrderGroup unpaid = order("Unpaid");
		ActionItem payItem = new ActionItem();
		// Dispatching 200027 with the order id as parameter opens PaylistActivity directly, which
		// pays at once and gets the same error message.
		payItem.actionId = 200027;
		payItem.actionParam = String.valueOf(((OrderItem) unpaid.items.get(0)).orderId);
		ActionDispatcher.dispatch(host, payItem, null);
		PaylistActivity pay = Robolectric.buildActivity(PaylistActivity.class, started(host)).setup().get();
		waitFor(() -> pay.getString(R.string.alpay_error_4000).equals(alertMessage()));
		assertEquals(unpaid.subtitle, order("Unpaid").subtitle);
	}

	@Test
	public void disputeSendsTheReasonAndBackSendsNothing() throws Exception {
		OrderGroup paid = order("Paid");
		ActionDispatcher.dispatch(host, (ActionItem) paid.actions.get(0), null);
		Intent intent = started(host);
		WeShopArgueActivity back = Robolectric.buildActivity(WeShopArgueActivity.class, intent).setup().get();
		// Back closes the dispute screen without sending: the paid order keeps its subtitle.
		back.findViewById(R.id.argue_back_button).performClick();
		assertTrue(back.isFinishing());
		assertEquals(paid.subtitle, order("Paid").subtitle);

		WeShopArgueActivity argue = Robolectric.buildActivity(WeShopArgueActivity.class, intent).setup().get();
		// Submitting with no reason only shows a toast and leaves the screen open.
		argue.findViewById(R.id.argue_submit_button).performClick();
		waitFor(() -> "Please give the reason.".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(argue.isFinishing());
		((EditText) argue.findViewById(R.id.argue_message_input)).setText("Wrong colour");
		argue.findViewById(R.id.argue_submit_button).performClick();
		waitFor(argue::isFinishing);
		// A sent dispute finishes with result code 60235, and the paid order now shows as Disputed
		// under the same title.
		assertEquals(60235, shadowOf(argue).getResultCode());
		assertEquals(((OrderGroup) order("Disputed")).title, paid.title);
	}

	@Test
	public void aFailedDisputeClosesItsDialogAndSaysSo() throws Exception {
		ActionDispatcher.dispatch(host, (ActionItem) order("Paid").actions.get(0), null);
		WeShopArgueActivity argue = Robolectric.buildActivity(WeShopArgueActivity.class, started(host)).setup().get();
		StubServer.Handler route = server.handler("/weshop/order/WsOrderArgue");
		// The handler throws as a broken connection would.
		server.route("/weshop/order/WsOrderArgue", r -> {
			throw new java.io.IOException("down");
		});
		((EditText) argue.findViewById(R.id.argue_message_input)).setText("Wrong colour");
		argue.findViewById(R.id.argue_submit_button).performClick();
		waitFor(() -> argue.getString(R.string.network_error).equals(ShadowToast.getTextOfLatestToast()));
		server.route("/weshop/order/WsOrderArgue", route);
		// The failure closes the progress dialog and keeps the screen open for another try.
		assertFalse(WeShopArgueActivity.getProgressDialog(argue).isShowing());
		assertFalse(argue.isFinishing());
	}
}
