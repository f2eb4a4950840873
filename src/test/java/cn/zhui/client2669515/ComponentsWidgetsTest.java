package cn.zhui.client2669515;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.zhui.client2669515.component.ImgTxtButton;
import cn.zhui.client2669515.component.LayoutRelative;
import cn.zhui.client2669515.component.MyGridImageTextItem;
import cn.zhui.client2669515.component.MyRange;
import cn.zhui.client2669515.component.MyScrollViewTo;
import cn.zhui.client2669515.component.MySendMessage;
import cn.zhui.client2669515.component.XListView;

public class ComponentsWidgetsTest extends AppTest {
	private BaseActivity activity() {
		return Robolectric.buildActivity(BaseActivity.class).setup().get();
	}

	private static void touch(View v, int action, float y) {
		touch(v, action, 10, y);
	}

	private static void touch(View v, int action, float x, float y) {
		MotionEvent e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	@Test
	public void rangeKeepsCountWithinBoundsAndReportsEachChange() {
		BaseActivity activity = activity();
		MyRange range = new MyRange(activity);
		List<Integer> heard = new ArrayList<Integer>();
		range.setCount(4);
		range.setMax(5);
		range.setOnChange(heard::add);
		EditText input = (EditText) range.findViewById(R.id.range_input);
		View plus = range.findViewById(R.id.range_increase), minus = range.findViewById(R.id.range_decrease);
		plus.performClick();
		plus.performClick();
		assertEquals("5", input.getText().toString());
		for (int i = 0; i < 6; i++)
			minus.performClick();
		assertEquals("1", input.getText().toString());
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
		activity.contentLayout.addView(list);
		shadowOf(Looper.getMainLooper()).idle();

		touch(list, MotionEvent.ACTION_DOWN, 50);
		touch(list, MotionEvent.ACTION_MOVE, 100);
		touch(list, MotionEvent.ACTION_MOVE, 300);
		touch(list, MotionEvent.ACTION_UP, 300);
		assertEquals(1, calls[0]);
		assertTrue(list.isRefreshing());
		list.stopRefresh();
		shadowOf(Looper.getMainLooper()).idle();

		touch(list, MotionEvent.ACTION_DOWN, 400);
		touch(list, MotionEvent.ACTION_MOVE, 300);
		touch(list, MotionEvent.ACTION_MOVE, 200);
		touch(list, MotionEvent.ACTION_UP, 200);
		assertEquals(1, calls[1]);
		list.stopLoadMore();

		View footer = ((HeaderViewListAdapter) list.getAdapter()).getView(list.getCount() - 1, null, list);
		footer.performClick();
		footer.performClick();
		assertEquals(2, calls[1]);
		assertEquals(View.VISIBLE, footer.findViewById(R.id.progress_view).getVisibility());
		list.stopLoadMore();
		footer.performClick();
		assertEquals(3, calls[1]);
		list.setPullLoadEnable(false);
		list.startLoadMore();
		assertEquals(3, calls[1]);
	}

	@Test
	public void imageTextButtonAndGridItemRecolourOnTouchAndFocus() {
		BaseActivity activity = activity();
		ImgTxtButton button = new ImgTxtButton(activity);
		button.setText("Home");
		MyGridImageTextItem item = new MyGridImageTextItem(activity);
		activity.contentLayout.addView(button);
		activity.contentLayout.addView(item, 0);
		TextView text = (TextView) button.findViewWithTag("mText");
		int selected = activity.getResources().getColor(R.color.money_nav_selected_cor);
		int normal = activity.getResources().getColor(R.color.money_nav_bottom_cor);
		touch(button, MotionEvent.ACTION_DOWN, 1);
		assertEquals(selected, text.getCurrentTextColor());
		touch(button, MotionEvent.ACTION_UP, 1);
		assertEquals(normal, text.getCurrentTextColor());
		assertTrue(button.requestFocus());
		assertEquals(selected, text.getCurrentTextColor());

		int hover = activity.getResources().getColor(R.color.table_background_hover);
		touch(item, MotionEvent.ACTION_DOWN, 1);
		assertEquals(hover, ((ColorDrawable) item.getBackground()).getColor());
		touch(item, MotionEvent.ACTION_UP, 1);
		assertEquals(activity.getResources().getColor(R.color.table_background), ((ColorDrawable) item.getBackground()).getColor());
		assertTrue(item.requestFocus());
		assertEquals(hover, ((ColorDrawable) item.getBackground()).getColor());
		assertEquals(normal, text.getCurrentTextColor());
	}

	@Test
	public void sendBoxHandsTypedTextToItsOwner() {
		BaseActivity activity = activity();
		MySendMessage box = new MySendMessage(activity);
		activity.contentLayout.addView(box);
		List<String> sent = new ArrayList<String>();
		box.findViewById(R.id.send_message_button).performClick();
		box.setOnSendListener(() -> sent.add(box.getText()));
		((EditText) box.findViewById(R.id.send_message_input)).setText("Nice item");
		box.findViewById(R.id.send_message_button).performClick();
		assertEquals(List.of("Nice item"), sent);
	}

	@Test
	public void navigationBarKeepsSlidingAfterReleaseAndStops() {
		BaseActivity activity = activity();
		MyScrollViewTo bar = new MyScrollViewTo(activity, null);
		for (int i = 0; i < 5; i++) {
			TextView entry = new TextView(activity);
			entry.setText("entry " + i);
			bar.addView(entry);
		}
		activity.contentLayout.addView(bar);
		shadowOf(Looper.getMainLooper()).idle();
		touch(bar, MotionEvent.ACTION_DOWN, 300);
		touch(bar, MotionEvent.ACTION_MOVE, 200);
		assertEquals(100, bar.getScrollY());
		touch(bar, MotionEvent.ACTION_UP, 200);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(12));
		int midway = bar.getScrollY();
		assertTrue(midway > 0 && midway < 100);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(0, bar.getScrollY());
		assertEquals(0, MyScrollViewTo.getOffsetY(bar));
		assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
	}

	@Test
	public void contentClaimsRightwardSwipeOnlyWhileItCanSlide() {
		BaseActivity activity = activity();
		List<Integer> childActions = new ArrayList<Integer>();
		View child = new View(activity);
		child.setOnTouchListener((v, e) -> childActions.add(e.getAction()));
		activity.contentLayout.addView(child, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		shadowOf(Looper.getMainLooper()).idle();
		LayoutRelative content = activity.contentLayout;
		touch(content, MotionEvent.ACTION_DOWN, 50, 100);
		touch(content, MotionEvent.ACTION_MOVE, 200, 100);
		touch(content, MotionEvent.ACTION_UP, 200, 100);
		assertEquals(List.of(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP), childActions);

		content.canSlide = content.slideEnabled = true;
		childActions.clear();
		touch(content, MotionEvent.ACTION_DOWN, 50, 100);
		touch(content, MotionEvent.ACTION_MOVE, 50, 300);
		touch(content, MotionEvent.ACTION_MOVE, 200, 300);
		assertTrue(LayoutRelative.isDragging(content));
		assertEquals(List.of(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE), childActions);
		touch(content, MotionEvent.ACTION_DOWN, 200, 100);
		touch(content, MotionEvent.ACTION_MOVE, 320, 102);
		assertEquals(MotionEvent.ACTION_CANCEL, (int) childActions.get(childActions.size() - 1));
	}
}
