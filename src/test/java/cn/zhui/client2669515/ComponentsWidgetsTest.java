/*
 * Robolectric tests that drive the app's custom widgets with clicks and synthetic touch events,
 * then check what they show and which callbacks fire. Each test builds its own fully set-up
 * BaseActivity, or reaches a screen through the launcher or ActionDispatcher, so no test shares a
 * screen with another. The widgets covered are the range stepper, the pull-to-refresh list,
 * pressed colours on cells and buttons, the round avatar, the send box, the tab bar that keeps
 * sliding after release, and the sliding content layout. Screens that need a signed-in user first
 * register a session key on the inherited fake server and store the same key in
 * ApiUrls.loginString.
 */
package cn.zhui.client2669515;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import cn.zhui.client2669515.component.LayoutRelative;
import cn.zhui.client2669515.component.MyRange;
import cn.zhui.client2669515.component.MyScrollViewTo;
import cn.zhui.client2669515.component.MySendMessage;
import cn.zhui.client2669515.component.XListView;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiUrls;

public class ComponentsWidgetsTest extends AppTest {
	/**
	 * Runs create, start and resume through setup(), so views are inflated and attached before the
	 * test touches them.
	 */
	private BaseActivity activity() {
		return Robolectric.buildActivity(BaseActivity.class).setup().get();
	}

	/**
	 * Vertical gestures only care about y, so x is fixed at 10.
	 */
	private static void touch(View v, int action, float y) {
		touch(v, action, 10, y);
	}

	private static void touch(View v, int action, float x, float y) {
		// Down time and event time are both "now", with no meta state. The event is recycled right
		// after dispatch, so a view that keeps the event object beyond the call would see it
		// reused.
		MotionEvent e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	@Test
	public void rangeKeepsCountWithinBoundsAndReportsEachChange() {
		BaseActivity activity = activity();
		MyRange range = new MyRange(activity);
		List<Integer> heard = new ArrayList<Integer>();
		// Count starts at 4 with an upper bound of 5. The listener is attached only after this, so
		// the starting 4 is never reported.
		range.setCount(4);
		range.setMax(5);
		range.setOnChange(heard::add);
		EditText input = (EditText) range.findViewById(R.id.range_input);
		View plus = range.findViewById(R.id.range_increase), minus = range.findViewById(R.id.range_decrease);
		// The first plus moves 4 to 5 and reports 5. The second plus is held at the maximum, so
		// the text stays "5".
		plus.performClick();
		plus.performClick();
		assertEquals("5", input.getText().toString());
		// Six minus clicks from 5 reach 1 after four steps, and the remaining clicks stay at 1,
		// which the test treats as the lower bound.
		for (int i = 0; i < 6; i++)
			minus.performClick();
		assertEquals("1", input.getText().toString());
		// Typed text is clamped as well: 250 becomes the maximum 5, and that is the last value
		// reported.
		input.setText("250");
		assertEquals("5", input.getText().toString());
		assertEquals(Integer.valueOf(5), heard.get(0));
		assertTrue(heard.contains(1));
		assertEquals(Integer.valueOf(5), heard.get(heard.size() - 1));
	}

	@Test
	public void listRefreshesOnPullAndLoadsMoreFromFooter() {
		BaseActivity activity = activity();
		XListView list = new XListView(activity);
		// Slot 0 counts refreshes and slot 1 counts load-mores. An array is used because the
		// anonymous listener can only capture effectively final locals.
		int[] calls = new int[2];
		list.setXListViewListener(new XListView.IXListViewListener() {
			public void onRefresh() {
				calls[0]++;
			}

			public void onLoadMore() {
				calls[1]++;
			}
		});
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < 5; i++)
			rows.add("row " + i);
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, rows));
		list.setPullLoadEnable(true);
		// The list is attached and the looper idled so that it has a layout and a size before any
		// touch reaches it.
		activity.contentLayout.addView(list);
		shadowOf(Looper.getMainLooper()).idle();

		// A downward pull of 250 px, from y 50 to 300, must start exactly one refresh and leave
		// the list refreshing until stopRefresh.
		touch(list, MotionEvent.ACTION_DOWN, 50);
		touch(list, MotionEvent.ACTION_MOVE, 100);
		touch(list, MotionEvent.ACTION_MOVE, 300);
		touch(list, MotionEvent.ACTION_UP, 300);
		assertEquals(1, calls[0]);
		assertTrue(list.isRefreshing());
		list.stopRefresh();
		shadowOf(Looper.getMainLooper()).idle();

		// An upward drag from y 400 to 200 at the bottom must fire onLoadMore once.
		touch(list, MotionEvent.ACTION_DOWN, 400);
		touch(list, MotionEvent.ACTION_MOVE, 300);
		touch(list, MotionEvent.ACTION_MOVE, 200);
		touch(list, MotionEvent.ACTION_UP, 200);
		assertEquals(1, calls[1]);
		list.stopLoadMore();

		// With a footer, the adapter is a HeaderViewListAdapter and the footer is its last row, so
		// getView on count-1 returns the footer view itself.
		View footer = ((HeaderViewListAdapter) list.getAdapter()).getView(list.getCount() - 1, null, list);
		// The second click arrives while the first load is still running and must be ignored, so
		// the count only reaches 2 and the progress view stays visible.
		footer.performClick();
		footer.performClick();
		assertEquals(2, calls[1]);
		assertEquals(View.VISIBLE, footer.findViewById(R.id.progress_view).getVisibility());
		list.stopLoadMore();
		// After stopLoadMore, the footer accepts a click again and the count becomes 3.
		footer.performClick();
		assertEquals(3, calls[1]);
		// With pull-load turned off, even a direct startLoadMore must not call the listener.
		list.setPullLoadEnable(false);
		list.startLoadMore();
		assertEquals(3, calls[1]);
	}

	/** A screen of a user just signed in. */
	private BaseActivity signedIn() {
		// System.nanoTime makes the user name unique, so every signed-in screen gets a fresh user
		// on the shared server.
		server.sessions.put("widgets-session", "widgets-user-" + System.nanoTime());
		ApiUrls.loginString = "widgets-session";
		return activity();
	}

	/** Opens the screen the action asks for from a screen of a signed-in user. */
	private BaseActivity open(ActionItem item) throws InterruptedException {
		BaseActivity host = signedIn();
		// The dispatch starts an activity instead of showing the screen in place. peek waits
		// without consuming the intent, and get then takes it to build the new screen.
		ActionDispatcher.dispatch(host, item, null);
		waitForWithClock(() -> shadowOf(host).peekNextStartedActivity() != null);
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
	}

	@Test
	public void launcherMenuCellTakesTheHoverWhilePressed() throws Exception {
		// Index 1 is the second cell of the launcher's menu grid. Pressing it must switch the
		// background to the hover colour, and releasing it must restore the normal table colour.
		View cell = main.getMenuGrid(CoreScreensTest.startMain()).getChildAt(1);
		int hover = cell.getResources().getColor(R.color.table_background_hover);
		touch(cell, MotionEvent.ACTION_DOWN, 1);
		assertEquals(hover, ((ColorDrawable) cell.getBackground()).getColor());
		touch(cell, MotionEvent.ACTION_UP, 1);
		assertEquals(cell.getResources().getColor(R.color.table_background), ((ColorDrawable) cell.getBackground()).getColor());
	}

	@Test
	public void itemBarAndOrderCountButtonsTakeTheSelectedColourWhilePressed() throws Exception {
		ActionItem item = new ActionItem();
		item.actionId = 200001;
		item.sourceId = "501";
		ActionItem center = new ActionItem();
		center.actionId = 200024;
		center.url = "/weshop/order/WsPersonalCenter.aspx?";
		// Each action is opened from its own freshly signed-in host.
		View cart = open(item).findViewById(R.id.detail_cart);
		LinearLayout counts = (LinearLayout) open(center).findViewById(R.id.personal_center_counts);
		// The count buttons are added after the personal-centre data arrives, so the test waits
		// until all three exist.
		waitFor(() -> counts.getChildCount() == 3);
		for (View button : new View[] { cart, counts.getChildAt(0) }) {
			// The label inside each button is found by its "mText" tag. Its colour is the selected
			// colour while pressed and the bottom-bar colour once released.
			TextView text = (TextView) button.findViewWithTag("mText");
			touch(button, MotionEvent.ACTION_DOWN, 1);
			assertEquals(button.getResources().getColor(R.color.money_nav_selected_cor), text.getCurrentTextColor());
			touch(button, MotionEvent.ACTION_UP, 1);
			assertEquals(button.getResources().getColor(R.color.money_nav_bottom_cor), text.getCurrentTextColor());
		}
		assertEquals("To pay 1", ((TextView) counts.getChildAt(0).findViewWithTag("mText")).getText().toString());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void userAvatarIsDrawnRound() throws Exception {
		ActionItem item = new ActionItem();
		item.actionId = 200009;
		BaseActivity host = signedIn();
		// The screen is embedded into the host's content layout at full size (-1 is MATCH_PARENT)
		// instead of being started as a new activity.
		ActionDispatcher.dispatchWithMode(host, item, "", host.contentLayout, new RelativeLayout.LayoutParams(-1, -1));
		// The wait ends only when the avatar shows a bitmap other than host.defaultImage, that is,
		// once the loaded picture has replaced the placeholder.
		waitForWithClock(() -> host.findViewById(R.id.user_info_avatar) != null
				&& ((ImageView) host.findViewById(R.id.user_info_avatar)).getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) ((ImageView) host.findViewById(R.id.user_info_avatar)).getDrawable()).getBitmap() != host.defaultImage);
		View avatar = host.findViewById(R.id.user_info_avatar);
		Bitmap drawn = Bitmap.createBitmap(avatar.getWidth(), avatar.getHeight(), Bitmap.Config.ARGB_8888);
		avatar.draw(new Canvas(drawn));
		// A corner pixel that is fully transparent, next to an opaque centre, shows that the
		// picture was clipped to a round shape.
		assertEquals(0, Color.alpha(drawn.getPixel(1, 1)));
		assertEquals(255, Color.alpha(drawn.getPixel(avatar.getWidth() / 2, avatar.getHeight() / 2)));
	}

	@Test
	public void sendBoxHandsTypedTextToItsOwner() {
		BaseActivity activity = activity();
		MySendMessage box = new MySendMessage(activity);
		activity.contentLayout.addView(box);
		List<String> sent = new ArrayList<String>();
		// A click before any listener is set must do nothing. Only the click after
		// setOnSendListener hands over the typed text, so exactly one entry is recorded.
		box.findViewById(R.id.send_message_button).performClick();
		box.setOnSendListener(() -> sent.add(box.getText()));
		((EditText) box.findViewById(R.id.send_message_input)).setText("Nice item");
		box.findViewById(R.id.send_message_button).performClick();
		assertEquals(List.of("Nice item"), sent);
	}

	@Test
	public void tabBarKeepsSlidingAfterReleaseAndStops() throws Exception {
		main launcher = CoreScreensTest.startMain();
		((ListView) launcher.findViewById(R.id.main_category_list)).performItemClick(null, 0, 0);
		waitForWithClock(() -> shadowOf(launcher).peekNextStartedActivity() != null);
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
		MyScrollViewTo bar = (MyScrollViewTo) activity.findViewById(R.id.base_tab_bar);
		// Dragging up 100 px scrolls the bar by exactly 100. After release it must keep moving
		// (between 0 and 100 after 12 ms) and be back at 0 within a second.
		touch(bar, MotionEvent.ACTION_DOWN, 300);
		touch(bar, MotionEvent.ACTION_MOVE, 200);
		assertEquals(100, bar.getScrollY());
		touch(bar, MotionEvent.ACTION_UP, 200);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(12));
		int midway = bar.getScrollY();
		assertTrue(midway > 0 && midway < 100);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(0, bar.getScrollY());
	}

	@Test
	public void contentClaimsRightwardSwipeOnlyWhileItCanSlide() {
		BaseActivity activity = activity();
		List<Integer> childActions = new ArrayList<Integer>();
		View child = new View(activity);
		// add always returns true here, so the listener consumes every event it records.
		child.setOnTouchListener((v, e) -> childActions.add(e.getAction()));
		activity.contentLayout.addView(child, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		shadowOf(Looper.getMainLooper()).idle();
		LayoutRelative content = activity.contentLayout;
		// While sliding is off, a rightward swipe from x 50 to 200 passes down, move and up to the
		// child unchanged.
		touch(content, MotionEvent.ACTION_DOWN, 50, 100);
		touch(content, MotionEvent.ACTION_MOVE, 200, 100);
		touch(content, MotionEvent.ACTION_UP, 200, 100);
		assertEquals(List.of(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP), childActions);

		// Both flags are set, so the layout may now take over the gesture.
		content.canSlide = content.slideEnabled = true;
		childActions.clear();
		// The first move is 250 px straight down. The later rightward move in the same gesture
		// still reaches the child as a plain move, even though the layout reports that it is
		// dragging.
		touch(content, MotionEvent.ACTION_DOWN, 50, 100);
		touch(content, MotionEvent.ACTION_MOVE, 50, 300);
		touch(content, MotionEvent.ACTION_MOVE, 200, 300);
		assertTrue(LayoutRelative.isDragging(content));
		assertEquals(List.of(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE), childActions);
		// A new gesture whose first move goes 120 px right and only 2 px down is taken over by the
		// layout, and the child's last event is ACTION_CANCEL.
		touch(content, MotionEvent.ACTION_DOWN, 200, 100);
		touch(content, MotionEvent.ACTION_MOVE, 320, 102);
		assertEquals(MotionEvent.ACTION_CANCEL, (int) childActions.get(childActions.size() - 1));
	}
}
