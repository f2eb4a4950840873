/*
 * Exercises the item page WeShopDetailPageView and the screens it leads to, against the stub
 * server. open dispatches an action carrying the item id as sourceId, waits for the started
 * intent, builds it, and takes the page out of the content layout. Specs are chosen by clicking
 * children of the detail_rows and detail_cols containers, and the quantity is set through
 * MyRange.setCount. Results are read from text views, static accessors, toasts, alert dialogs and
 * the intents queued on the activity's shadow. Tests follow the page into the cart, order, shop
 * and comment flows, and one checks that no executor threads outlive the pages.
 */
package cn.zhui.client2669515;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2669515.component.MyRange;
import cn.zhui.client2669515.view.WeShopDetailPageView;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiRequest;
import unnamed.ApiUrls;

/** The item page: specs, add to cart, buy now and its comments, against the stub server. */
public class ShopitemDetailTest extends AppTest {
	/**
	 * Signed-in activity that dispatches the item action; it is rebuilt before each test.
	 */
	private BaseActivity host;

	@Before
	public void signIn() {
		// One token goes into the server's session map and into ApiUrls.loginString, so both sides
		// agree on the user.
		server.sessions.put("shopitem-session", "ann");
		ApiUrls.loginString = "shopitem-session";
		host = Robolectric.buildActivity(BaseActivity.class).setup().get();
	}

	/** Opens the item's page as the app does for its action. */
	private WeShopDetailPageView open(String itemId) throws Exception {
		ActionItem item = new ActionItem();
		item.actionId = 200001;
		item.sourceId = itemId;
		ActionDispatcher.dispatch(host, item, null);
		// Polls with peek so that the intent stays queued for getNextStartedActivity on the next
		// line.
		waitForWithClock(() -> shadowOf(host).peekNextStartedActivity() != null);
		Intent intent = shadowOf(host).getNextStartedActivity();
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		return (WeShopDetailPageView) page.contentLayout.getChildAt(0);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/**
	 * Returns one spec option button: the child at index in the given container.
	 */
	private static View spec(View page, int containerId, int index) {
		return ((android.view.ViewGroup) page.findViewById(containerId)).getChildAt(index);
	}

	@Test
	public void rowAndColumnPickTheSkuItsPriceStockAndTotal() throws Exception {
		WeShopDetailPageView page = open("501");
		assertEquals("Green tea 250 g", text(page, R.id.detail_title));
		// Before any SKU is chosen, the page shows the item's base price and total stock.
		assertEquals("¥38.00", text(page, R.id.detail_price));
		assertEquals("In stock: 13", text(page, R.id.detail_stock));
		assertEquals(3, ((android.widget.Gallery) page.findViewById(R.id.detail_gallery)).getAdapter().getCount());
		// Choosing row 1 leaves column 1 disabled, because that pair has no SKU to sell.
		spec(page, R.id.detail_rows, 1).performClick();
		assertFalse(spec(page, R.id.detail_cols, 1).isEnabled());
		spec(page, R.id.detail_cols, 0).performClick();
		// Row 1 with column 0 picks SKU 5013, and the stock line switches to that SKU's own stock
		// of 5.
		assertEquals(5013L, WeShopDetailPageView.getSkuId(page));
		assertEquals("In stock: 5", text(page, R.id.detail_stock));
		((MyRange) page.findViewById(R.id.detail_quantity)).setCount(2);
		// With quantity 2 the price line shows the total: 140.00 / 2 = 70.00 per unit for SKU
		// 5013, not the base 38.00.
		assertEquals("¥140.00", text(page, R.id.detail_price));
		assertEquals(1, ((GridView) page.findViewById(R.id.detail_buyer_pics)).getAdapter().getCount());
	}

	@Test
	public void expandingTheSpecPanelOpensAndClosesIt() throws Exception {
		WeShopDetailPageView page = open("502");
		// The arrow toggles the spec panel with an animation, so its state is read only after
		// isAnimating clears.
		page.findViewById(R.id.detail_expand_arrow).performClick();
		waitForWithClock(() -> !WeShopDetailPageView.isAnimating(page));
		assertFalse(WeShopDetailPageView.isCollapsed(page));
		assertEquals(View.VISIBLE, page.findViewById(R.id.detail_spec_panel).getVisibility());
		page.findViewById(R.id.detail_expand_arrow).performClick();
		waitForWithClock(() -> !WeShopDetailPageView.isAnimating(page));
		assertTrue(WeShopDetailPageView.isCollapsed(page));
		// A collapsed panel is INVISIBLE rather than GONE.
		assertEquals(View.INVISIBLE, page.findViewById(R.id.detail_spec_panel).getVisibility());
	}

	@Test
	public void addToCartSetsTheBadgeAndTheCountAndShowsARefusal() throws Exception {
		WeShopDetailPageView page = open("502");
		// While the panel is collapsed, the first add-to-cart click only opens it; the wait
		// confirms it is open before a spec is chosen.
		page.findViewById(R.id.detail_add_cart).performClick();
		waitForWithClock(() -> !WeShopDetailPageView.isCollapsed(page) && !WeShopDetailPageView.isAnimating(page));
		spec(page, R.id.detail_rows, 0).performClick();
		((MyRange) page.findViewById(R.id.detail_quantity)).setCount(2);
		page.findViewById(R.id.detail_add_cart).performClick();
		waitForWithClock(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(host.getString(R.string.shop_cart_add_success), ShadowToast.getTextOfLatestToast());
		// cartCount is a global on MyApplication shared by all tests, so only a lower bound is
		// asserted. The badge and the server's simple cart list must both equal it.
		int count = MyApplication.cartCount;
		assertTrue(count >= 2);
		assertEquals(String.valueOf(count), text(page, R.id.detail_cart_badge));
		assertEquals(count, ApiRequest.get(host, "/weshop/order/WsShopCartListSimple", "").optInt("count"));

		// Clears the toast record so the next wait sees only a toast raised from here on.
		ShadowToast.reset();
		// Clicking the chosen row again clears the choice, so the add is refused and the count
		// stays the same.
		spec(page, R.id.detail_rows, 0).performClick();
		page.findViewById(R.id.detail_add_cart).performClick();
		waitForWithClock(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Please choose the specification.", ShadowToast.getTextOfLatestToast());
		assertEquals(count, MyApplication.cartCount);
	}

	@Test
	public void addToCartWithoutNetworkShowsTheError() throws Exception {
		WeShopDetailPageView page = open("601");
		// Opening the panel directly skips the first click that would only expand it, so the click
		// below sends the request at once.
		WeShopDetailPageView.setCollapsed(page, false);
		// A loopback port where the test expects no server makes the add fail, and the finally
		// block restores the stub server's address.
		System.setProperty("server.base.url", "http://127.0.0.1:1");
		try {
			page.findViewById(R.id.detail_add_cart).performClick();
			waitForWithClock(() -> ShadowToast.getTextOfLatestToast() != null);
		} finally {
			System.setProperty("server.base.url", server.baseUrl());
		}
		// The error text depends on how the connection fails, so any non-empty toast is accepted.
		assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
	}

	@Test
	public void buyNowOpensTheOrderScreenForTheSkuAndQuantity() throws Exception {
		WeShopDetailPageView page = open("502");
		WeShopDetailPageView.setCollapsed(page, false);
		spec(page, R.id.detail_rows, 1).performClick();
		((MyRange) page.findViewById(R.id.detail_quantity)).setCount(2);
		BaseActivity activity = WeShopDetailPageView.getActivity(page);
		// Drains the intents already started so that the wait below catches only the order
		// screen's intent.
		while (shadowOf(activity).getNextStartedActivity() != null)
			;
		page.findViewById(R.id.detail_buy).performClick();
		waitForWithClock(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent order = shadowOf(activity).getNextStartedActivity();
		// The order action gets the item, SKU 5022 for row 1 and the quantity as one query string.
		assertEquals("?ItemID=502&SkuID=5022&BuyCount=2", order.getStringExtra("ActionParam"));
		assertTrue(order.hasExtra("WsOrderInfo"));
	}

	@Test
	public void theChosenSkuPricesItsOwnCartLineAndBuyingNowAndNoSkuIsRefused() throws Exception {
		// Maps the session token to a user name made unique with nanoTime, so cart lines added by
		// other tests under this token are not seen.
		server.sessions.put("shopitem-session", "sku-buyer-" + System.nanoTime());
		WeShopDetailPageView page = open("501");
		WeShopDetailPageView.setCollapsed(page, false);
		BaseActivity activity = WeShopDetailPageView.getActivity(page);
		while (shadowOf(activity).getNextStartedActivity() != null)
			;
		page.findViewById(R.id.detail_buy).performClick();
		// Buy now with no spec chosen is refused with an alert dialog, not a toast.
		waitForWithClock(() -> ShadowAlertDialog.getLatestAlertDialog() != null && "Please choose the specification.".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));

		spec(page, R.id.detail_rows, 1).performClick();
		spec(page, R.id.detail_cols, 0).performClick();
		((MyRange) page.findViewById(R.id.detail_quantity)).setCount(2);
		page.findViewById(R.id.detail_add_cart).performClick();
		waitForWithClock(() -> ShadowToast.getTextOfLatestToast() != null);
		page.findViewById(R.id.detail_cart).performClick();
		waitForWithClock(() -> shadowOf(activity).peekNextStartedActivity() != null);
		BaseActivity cart = Robolectric.buildActivity(BaseActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		ListView lines = (ListView) cart.findViewById(R.id.cart_list);
		// The line for this SKU is expected at adapter position 3; it shows the unit price 70.00
		// and a count of 2.
		View line = lines.getAdapter().getView(3, null, lines);
		assertEquals("¥70.00", text(line, R.id.goods_item_price_text));
		assertEquals("2", text(line, R.id.cart_item_count_text));

		page.findViewById(R.id.detail_buy).performClick();
		waitForWithClock(() -> shadowOf(activity).peekNextStartedActivity() != null);
		BaseActivity order = Robolectric.buildActivity(BaseActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		// The order total is 2 × 70.00 = 140.00, priced from the chosen SKU.
		assertEquals("¥140.00", text(order.getWindow().getDecorView(), R.id.order_submit_total_text));
	}

	@Test
	public void theCommentsOfThePageReplyAndDelete() throws Exception {
		WeShopDetailPageView page = open("502");
		page.findViewById(R.id.detail_tab_comments).performClick();
		ListView list = (ListView) page.findViewById(R.id.detail_comment_list);
		assertEquals(View.VISIBLE, page.findViewById(R.id.detail_comments).getVisibility());
		// The item starts with one comment.
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		row.findViewById(R.id.reply_btn).performClick();
		// The reply button fills the input with the author's handle, an at sign before it and a
		// colon after it.
		assertEquals("@Cy:", text(page, R.id.detail_comment_input));
		((TextView) page.findViewById(R.id.detail_comment_input)).append(" thanks");
		page.findViewById(R.id.detail_comment_send).performClick();
		waitForWithClock(() -> list.getAdapter().getCount() == 2);
		row = list.getAdapter().getView(0, null, list);
		// The new reply is first and quotes the original comment in sub_content.
		assertEquals("@Cy: Nice cup.", text(row, R.id.sub_content));
		// reply_text shows only on the user's own row. Clicking it removes that comment, leaving
		// the original alone again.
		assertEquals(View.VISIBLE, row.findViewById(R.id.reply_text).getVisibility());
		assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.reply_text).getVisibility());
		row.findViewById(R.id.reply_text).performClick();
		waitForWithClock(() -> list.getAdapter().getCount() == 1);
		assertEquals("Nice cup.", text(list.getAdapter().getView(0, null, list), R.id.content));
	}

	@Test
	public void theShopPageShowsItsCategoriesAndItemsAndAnItemOpensItsPage() throws Exception {
		WeShopDetailPageView page = open("501");
		BaseActivity activity = WeShopDetailPageView.getActivity(page);
		page.findViewById(R.id.detail_shop).performClick();
		// The shop screen is started at once on the click, so no wait is needed before it is taken
		// from the queue.
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		ListView items = (ListView) screen.findViewById(R.id.shop_home_items);
		waitForWithClock(() -> items.getAdapter() != null);
		assertEquals("Tea House", text(screen.getWindow().getDecorView(), R.id.shop_home_name));
		assertEquals(2, items.getAdapter().getCount());

		android.widget.ExpandableListView categories = (android.widget.ExpandableListView) screen.findViewById(R.id.shop_home_categories);
		screen.findViewById(R.id.shop_home_category_button).performClick();
		assertEquals(View.VISIBLE, categories.getVisibility());
		// Clicking group 0 at flat position 0 expands it.
		categories.performItemClick(categories.getExpandableListAdapter().getGroupView(0, false, null, categories), 0, 0);
		assertTrue(categories.isGroupExpanded(0));
		// Position 3 is group 1's flat position once group 0's two children are shown. Choosing it
		// hides the panel, sets the title and narrows the items to that category.
		categories.performItemClick(categories.getExpandableListAdapter().getGroupView(1, false, null, categories), 3, 0);
		assertEquals(View.GONE, categories.getVisibility());
		assertEquals("Cups", text(screen.getWindow().getDecorView(), R.id.shop_home_title));
		waitForWithClock(() -> items.getAdapter().getCount() == 1);
		// Items are shown as the name, two spaces, then the price.
		assertEquals("Tea cup  ¥12.50", items.getAdapter().getItem(0));

		items.performItemClick(null, 0, 0);
		waitForWithClock(() -> shadowOf(screen).peekNextStartedActivity() != null);
		// The item page is opened through an ActionItem extra whose sourceId is the item id.
		assertEquals("502", ((ActionItem) shadowOf(screen).getNextStartedActivity().getSerializableExtra("ActionItem")).sourceId);
	}

	@Test
	public void deletingACommentScrolledOutOfSightRemovesIt() throws Exception {
		WeShopDetailPageView page = open("502");
		page.findViewById(R.id.detail_tab_comments).performClick();
		ListView list = (ListView) page.findViewById(R.id.detail_comment_list);
		((TextView) page.findViewById(R.id.detail_comment_input)).setText("Mine");
		page.findViewById(R.id.detail_comment_send).performClick();
		waitForWithClock(() -> list.getAdapter().getCount() == 2);
		// A list one pixel high fits only one row, so selecting position 1 scrolls row 0 out of
		// sight. Its delete is then clicked on a freshly built detached row.
		list.getLayoutParams().height = 1;
		list.requestLayout();
		list.setSelection(1);
		waitForWithClock(() -> list.getFirstVisiblePosition() == 1);
		list.getAdapter().getView(0, null, list).findViewById(R.id.reply_text).performClick();
		waitForWithClock(() -> list.getAdapter().getCount() == 1);
		assertEquals("Nice cup.", text(list.getAdapter().getView(0, null, list), R.id.content));
	}

	@Test
	public void itemPagesLeaveNoThreadPoolsRunning() throws Exception {
		// defaultThreadFactory takes the next pool number, so the "pool-N" in its thread name
		// marks the counter now. Any later pool thread with a larger N was started by the pages.
		int pools = Integer.parseInt(Executors.defaultThreadFactory().newThread(() -> {}).getName().split("-")[1]);
		open("501");
		open("502");
		// Uses waitFor rather than the clock version, because the threads end on their own and are
		// not driven by the scheduler.
		waitFor(() -> Thread.getAllStackTraces().keySet().stream()
				.noneMatch(t -> t.getName().matches("pool-\\d+-thread-\\d+") && Integer.parseInt(t.getName().split("-")[1]) > pools));
	}
}
