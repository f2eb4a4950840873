/*
 * Drives the list screens end to end: each test dispatches or builds a list action, lets the
 * launcher start the list activity from the resulting intent, then works its ListView, GridView or
 * Gallery by hand. Loading finishes later than the call that starts it, so every check goes
 * through waitFor, which idles the main looper and sleeps briefly until a condition holds. The
 * news pages hold 20 entries in pages of 8, so a ListView shows 9 rows (8 entries plus a More
 * row), then 17, then all 20 with no More row.
 */
package cn.zhui.client2669515;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.function.Supplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client2669515.view.CListGalleryView;
import cn.zhui.client2669515.view.CListView;
import unnamed.ActionItem;
import unnamed.ActionDispatcher;
import unnamed.ListData;
import unnamed.ListEntry;
import unnamed.ListFooterEntry;

/** The list screens against the stub server's list pages. */
public class ListsTest extends AppTest {
	/** The list screen that dispatching the list action opens. */
	private static ActivityController<BaseActivity> open(String sourceId, int viewType) throws Exception {
		// Builds the item a menu would carry; the title is set to the source id, and the
		// toolbar-title asserts expect the title to start with that id.
		ActionItem item = new ActionItem();
		item.actionId = 261;
		item.sourceId = sourceId;
		item.viewType = viewType;
		item.title = sourceId;
		// A host activity that is thrown away afterwards: dispatch needs a context that can start
		// activities, and Robolectric records the start instead of running it.
		BaseActivity launcher = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionDispatcher.dispatch(launcher, item, null);
		// The start can come after background work, so poll for it; getNextStartedActivity pops
		// the intent from the queue, and the assert checks it carries the loaded ListData.
		Intent intent = waitFor(() -> shadowOf(launcher).getNextStartedActivity());
		assertTrue(intent.getSerializableExtra("ListInfo") instanceof ListData);
		// Building a fresh controller from that intent is what opens the list screen; the launcher
		// is not used again.
		return Robolectric.buildActivity(BaseActivity.class, intent).setup();
	}

	/** Runs the main looper until the value is there (not null, not false). */
	private static <T> T waitFor(Supplier<T> value) throws InterruptedException {
		// 500 rounds with a 20 ms sleep give roughly ten seconds before the test fails.
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			T v = value.get();
			// Boolean suppliers work as conditions: false keeps polling, and true comes back as
			// Boolean.TRUE, which callers ignore.
			if (v != null && !Boolean.FALSE.equals(v))
				return v;
			Thread.sleep(20);
		}
		// fail throws, so the null below is never returned; it is there only because the method
		// must return a value.
		fail("timed out");
		return null;
	}

	/**
	 * Depth-first search for the first view that is an instance of the type, the root itself
	 * included, so subclasses match too; null when nothing matches.
	 */
	private static <T extends View> T find(View root, Class<T> type) {
		if (type.isInstance(root))
			return type.cast(root);
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			T found = find(((ViewGroup) root).getChildAt(i), type);
			if (found != null)
				return found;
		}
		return null;
	}

	/**
	 * Assumes the row holds a TextView with that id; otherwise the cast or the getText call
	 * throws.
	 */
	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Scrolls the list to its end the way the user's fling ends there. */
	private static void scrollToEnd(AbsListView list) {
		// The last position includes the trailing More row when the list has one.
		select(list, list.getCount() - 1);
	}

	/** Brings the row to the middle or the end the way the user's fling stops there. */
	private static void select(AdapterView<?> list, int position) {
		list.setSelection(position);
		// The fixed 480 by 200 measure and layout apply the selection at once, so the list's
		// scroll and selection listeners see the new position during this call instead of waiting
		// for a frame.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 200);
	}

	@Test
	public void listShowsFirstPageRowsAndOpensAnEntrysDefaultAction() throws Exception {
		BaseActivity activity = open("news", 0).get();
		ListView list = find(activity.contentLayout, ListView.class);
		// Nine rows: the first page's 8 entries and the More row that ends it.
		assertEquals(9, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("News 1", text(row, R.id.list_entry_title));
		assertEquals("Summary of news 1", text(row, R.id.list_entry_summary));
		ImageView image = (ImageView) row.findViewById(R.id.list_entry_image);
		// Waits until the row's image is no longer the activity's default bitmap, meaning the
		// entry image was fetched and set; assumes the drawable is a BitmapDrawable.
		waitFor(() -> image.getDrawable() != null && ((BitmapDrawable) image.getDrawable()).getBitmap() != activity.defaultImage);
		// Clicking the row runs the entry's default action, which starts a screen whose ActionItem
		// is titled Comment.
		row.performClick();
		Intent opened = waitFor(() -> shadowOf(activity).getNextStartedActivity());
		assertEquals("Comment", ((ActionItem) opened.getSerializableExtra("ActionItem")).title);
	}

	@Test
	public void scrollingToTheEndAppendsNextPagesUntilTheLast() throws Exception {
		BaseActivity activity = open("news", 0).get();
		ListView list = find(activity.contentLayout, ListView.class);
		// Each end-scroll asks for one more page: 9 rows become 17 (16 entries plus More), then 20
		// with the More row gone.
		scrollToEnd(list);
		waitFor(() -> list.getAdapter().getCount() == 17);
		// Row 8, the More row before, now holds the first entry of page two.
		assertEquals("News 9", ((ListEntry) list.getAdapter().getItem(8)).title);
		scrollToEnd(list);
		waitFor(() -> list.getAdapter().getCount() == 20);
		// With nothing left to load, a third end-scroll must leave the page index at 3 and the
		// footer hidden.
		scrollToEnd(list);
		CListView view = find(activity.contentLayout, CListView.class);
		assertEquals(3, CListView.getPageIndex(view));
		assertEquals(View.GONE, CListView.getFooterView(view).getVisibility());
		assertEquals("news 3/3", activity.toolbar.title.getText().toString());
	}

	@Test
	public void pickingACategoryOrChoiceHighlightsItAndListsIt() throws Exception {
		BaseActivity shop = open("shop", 2).get();
		GridView categories = (GridView) shop.findViewById(R.id.list_categories);
		// Clicks the title of the second category cell, where the user's tap lands, so the gallery
		// reloads with that category's 3 entries.
		categories.getAdapter().getView(1, null, categories).findViewById(R.id.list_row_title_text).performClick();
		Gallery gallery = (Gallery) shop.findViewById(R.id.list_gallery);
		waitFor(() -> gallery.getAdapter().getCount() == 3);
		assertEquals("Item 2", ((ListEntry) gallery.getAdapter().getItem(0)).title);
		// A fresh getView with no recycled row rebuilds the cell from the adapter's state, so the
		// colour shows the adapter remembers the selection, not just the clicked view.
		TextView bags = (TextView) categories.getAdapter().getView(1, null, categories).findViewById(R.id.list_row_title_text);
		assertEquals(shop.getResources().getColor(R.color.category_title_selected_text), bags.getCurrentTextColor());

		// The same check for view type 1, where the choices feed a grid instead of a gallery.
		BaseActivity album = open("album", 1).get();
		GridView choices = (GridView) album.findViewById(R.id.list_categories);
		choices.getAdapter().getView(1, null, choices).findViewById(R.id.list_row_title_text).performClick();
		GridView grid = (GridView) album.findViewById(R.id.list_grid);
		waitFor(() -> grid.getAdapter().getCount() == 3);
		TextView b = (TextView) choices.getAdapter().getView(1, null, choices).findViewById(R.id.list_row_title_text);
		assertEquals(album.getResources().getColor(R.color.category_title_selected_text), b.getCurrentTextColor());
	}

	@Test
	public void galleryImageRestartsListingAndStatusDialogDispatchesRetriesOrCloses() throws Exception {
		BaseActivity activity = open("album", 2).get();
		Gallery gallery = (Gallery) activity.findViewById(R.id.list_gallery);
		// Two gallery entries; clicking the first replaces the gallery's content with its listing
		// of 7 photos.
		assertEquals(2, gallery.getAdapter().getCount());
		gallery.getAdapter().getView(0, null, gallery).performClick();
		waitFor(() -> gallery.getAdapter().getCount() == 7);
		assertEquals("Photo 1", ((ListEntry) gallery.getAdapter().getItem(0)).title);

		CListGalleryView view = find(activity.contentLayout, CListGalleryView.class);
		// Pointing the current action at the closed source makes the toolbar-button load come back
		// refused, which brings up the status dialog with two items.
		CListGalleryView.getCurrentAction(view).sourceId = "closed";
		activity.toolbar.button.performClick();
		// The loading dialog shows first; the status dialog is the one with a list.
		AlertDialog status = waitFor(() -> {
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			return d != null && d.getListView() != null ? d : null;
		});
		assertEquals(2, status.getListView().getCount());
		// Item 1 asks again; the closed source answers the same way, so a new dialog replaces this
		// one.
		shadowOf(status).clickOnItem(1);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != status);
		AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
		// Item 0 dispatches the dialog's action, which opens the guestbook source.
		shadowOf(again).clickOnItem(0);
		Intent opened = waitFor(() -> shadowOf(activity).getNextStartedActivity());
		assertEquals("guestbook", ((ActionItem) opened.getSerializableExtra("ActionItem")).sourceId);
		// The negative button dismisses; idling lets the dismissal finish before isShowing is
		// checked.
		again.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(!again.isShowing());
	}

	@Test
	public void gridCellsAreSquaresOfTheScreenWidthOpenTheirEntryAndPageOnScroll() throws Exception {
		BaseActivity album = open("album", 1).get();
		GridView grid = (GridView) album.findViewById(R.id.list_grid);
		// A cell built with no recycled view takes a third of the screen width both ways, so a
		// 480-pixel-wide screen gives 160 by 160.
		View cell = grid.getAdapter().getView(0, null, grid);
		assertEquals(album.screenWidth / 3, cell.getLayoutParams().width);
		assertEquals(album.screenWidth / 3, cell.getLayoutParams().height);
		// In view type 1 a cell click restarts the listing with its 6 entries, and a cell of that
		// new listing opens the guestbook source.
		cell.performClick();
		waitFor(() -> grid.getAdapter().getCount() == 6);
		grid.getAdapter().getView(0, null, grid).performClick();
		Intent opened = waitFor(() -> shadowOf(album).getNextStartedActivity());
		assertEquals("guestbook", ((ActionItem) opened.getSerializableExtra("ActionItem")).sourceId);

		BaseActivity photos = open("photos", 3).get();
		GridView cells = (GridView) photos.findViewById(R.id.list_grid);
		// The first page shows 6 cells; scrolling to the last of them appends a second page, 12
		// cells in all.
		assertEquals(6, cells.getAdapter().getCount());
		scrollToEnd(cells);
		waitFor(() -> cells.getAdapter().getCount() == 12);
	}

	@Test
	public void failedPageShowsMessageRowAndNetworkFailureOffersRetryOrClose() throws Exception {
		BaseActivity activity = open("news", 0).get();
		CListView view = find(activity.contentLayout, CListView.class);
		ListView list = CListView.getListView(view);
		// Pointing the list's own action at the closed source makes the toolbar-button reload come
		// back refused.
		CListView.getActionItem(view).sourceId = "closed";
		activity.toolbar.button.performClick();
		// The refused page replaces every row with one message row, and the status dialog with two
		// items shows as well.
		waitFor(() -> list.getAdapter().getCount() == 1);
		assertEquals("This list is closed", text(list.getAdapter().getView(0, null, list), R.id.text));
		assertEquals(2, (ShadowAlertDialog.getLatestAlertDialog()).getListView().getCount());

		String base = System.getProperty("server.base.url");
		// Nothing listens on port 1 of the loopback address, so the next request fails at the
		// network level and shows an error dialog with no list. The property goes back as soon as
		// that dialog is up, so the retry and later tests reach the stub again.
		System.setProperty("server.base.url", "http://127.0.0.1:1");
		CListView.getActionItem(view).sourceId = "news";
		activity.toolbar.button.performClick();
		AlertDialog error = waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().getListView() == null ? ShadowAlertDialog.getLatestAlertDialog() : null);
		System.setProperty("server.base.url", base);
		// The positive button retries against the restored address and brings back the first page
		// of 9 rows.
		error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> list.getAdapter().getCount() == 9);
		System.setProperty("server.base.url", "http://127.0.0.1:1");
		activity.toolbar.button.performClick();
		// The second failure is told apart by being a dialog other than the first error dialog;
		// its negative button closes the list screen.
		AlertDialog again = waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != error ? ShadowAlertDialog.getLatestAlertDialog() : null);
		System.setProperty("server.base.url", base);
		again.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void returningToTheListRefreshesItAsTheCallbacksSay() throws Exception {
		ActivityController<BaseActivity> controller = open("news", 0);
		BaseActivity activity = controller.get();
		ListView list = find(activity.contentLayout, ListView.class);
		scrollToEnd(list);
		waitFor(() -> list.getAdapter().getCount() == 17);
		// The list may go on to the last page while it still stands at its end: wait until it rests.
		for (int last = 0; last != list.getAdapter().getCount();) {
			last = list.getAdapter().getCount();
			Thread.sleep(400);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Integer division by the page size of 8: 17 rows, two pages plus the More row, gives page
		// 2.
		int page = list.getAdapter().getCount() / 8;
		activity.toolbar.title.setText("away");
		// Pausing and resuming rewrites the toolbar title from the list's page state, replacing
		// the "away" put there.
		controller.pause().resume();
		assertEquals("news " + page + "/3", activity.toolbar.title.getText().toString());
		// Request code 60234 with result code 0, passed in by hand, makes the list reload from its
		// first page: 9 rows and page 1 again.
		activity.onActivityResult(60234, 0, null);
		waitFor(() -> list.getAdapter().getCount() == 9);
		assertEquals("news 1/3", activity.toolbar.title.getText().toString());
	}

	@Test
	public void gridAndFullWidthListsLoadTheNextPageAtTheirEnd() throws Exception {
		// View types 1 and 4 both lay news out in a GridView with 8 cells per page and no More
		// cell, so the counts run 8, 16, then 20.
		for (int viewType : new int[] { 1, 4 }) {
			GridView grid = (GridView) open("news", viewType).get().findViewById(R.id.list_grid);
			assertEquals(8, grid.getAdapter().getCount());
			scrollToEnd(grid);
			waitFor(() -> grid.getAdapter().getCount() == 16);
			// Laying out again after the append and finding the first visible position still past
			// 0 shows the new page did not send the grid back to its top.
			grid.layout(0, 0, 480, 200);
			assertTrue(grid.getFirstVisiblePosition() > 0);
			scrollToEnd(grid);
			waitFor(() -> grid.getAdapter().getCount() == 20);
		}
	}

	@Test
	public void galleryOpenedOnImagesLoadsThePickedListingsNextPage() throws Exception {
		Gallery gallery = (Gallery) open("album", 2).get().findViewById(R.id.list_gallery);
		gallery.getAdapter().getView(0, null, gallery).performClick();
		waitFor(() -> gallery.getAdapter().getCount() == 7);
		// Selecting position 5 of 7, one before the last, makes the picked listing load its next
		// page, which adds one photo.
		select(gallery, 5);
		waitFor(() -> gallery.getAdapter().getCount() == 8);
	}

	@Test
	public void pageWithMoreToComeEndsInAMoreRowThatLoadsTheNext() throws Exception {
		ListView list = find(open("news", 0).get().contentLayout, ListView.class);
		// The last of the 9 rows is the More row, not an entry.
		assertTrue(list.getAdapter().getItem(8) instanceof ListFooterEntry);
		// Clicking More loads page two in its place, and the list ends in a new More row at 16.
		list.getAdapter().getView(8, null, list).performClick();
		waitFor(() -> list.getAdapter().getCount() == 17);
		assertEquals("News 9", ((ListEntry) list.getAdapter().getItem(8)).title);
		assertEquals("More", text(list.getAdapter().getView(16, null, list), R.id.list_entry_title));

		Gallery gallery = (Gallery) open("news", 2).get().findViewById(R.id.list_gallery);
		assertEquals(9, gallery.getAdapter().getCount());
		// The gallery's More item is item 8; performItemClick with a null view takes the same path
		// as a tap on it.
		gallery.performItemClick(null, 8, 8);
		waitFor(() -> gallery.getAdapter().getCount() == 17);
		assertEquals("News 9", ((ListEntry) gallery.getAdapter().getItem(8)).title);
	}
}
