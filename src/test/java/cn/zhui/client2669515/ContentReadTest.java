/*
 * Tests the content reading view, which is opened with a page already fetched through
 * ApiRequest.getPage and the ActionItem in the intent. This mirrors what the load task does.
 * open() must run first, because it sets the activity and view fields that every helper uses.
 * shown() reads the last HTML handed to loadDataWithBaseURL, so the checks look at the generated
 * page rather than at rendering. The tests cover the title, link navigation with back and forward,
 * the info dialog, reading settings stored in the "htmlshow" preferences, the download prompt,
 * retry after a failure, the toolbar hiding on a drag, and adding following pages.
 */
package cn.zhui.client2669515;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import cn.zhui.client2669515.view.ContentShowView;
import unnamed.ActionItem;
import unnamed.ApiRequest;
import unnamed.ApiUrls;

public class ContentReadTest extends AppTest {
	/**
	 * Set by open(). Every test calls open() before using it.
	 */
	private BaseActivity activity;
	private ContentShowView view;

	/** Opens the content page the way its load task does: the loaded page and the action in the intent. */
	private void open(String sourceId) throws Exception {
		ActionItem item = new ActionItem();
		item.zid = 5;
		item.actionId = 200;
		item.sourceId = sourceId;
		Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), BaseActivity.class);
		// The page is fetched up front with the same zid 5, action 200 and source id as the item,
		// so the activity starts with content instead of loading it.
		intent.putExtra("HtmlPageInfo", ApiRequest.getPage(org.robolectric.RuntimeEnvironment.getApplication(), 5, 200, sourceId, "", 1, 0, "", "", 440, item, false));
		intent.putExtra("ActionItem", item);
		activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		// The reading view is the first child of the content layout.
		view = (ContentShowView) activity.contentLayout.getChildAt(0);
		// Idling lets the posted load into the web view run before the first check.
		ShadowLooper.idleMainLooper();
	}

	private String shown() {
		// Fails with a NullPointerException if no HTML has been loaded yet.
		return shadowOf(view.webView).getLastLoadDataWithBaseURL().data;
	}

	/** A tap at the middle of the view, as the window hands it down. */
	private void tap(View target) {
		int[] at = new int[2];
		// Sending both events to the decor view, at the view's centre in window coordinates, lets
		// the normal hierarchy decide who receives the tap.
		target.getLocationInWindow(at);
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP })
			activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + target.getWidth() / 2, at[1] + target.getHeight() / 2, 0));
	}

	/** An upward drag on the page (the web view has no size here, so it is handed the drag itself). */
	private void dragUp() {
		// A 100 px upward drag, from y 300 to 200.
		view.webView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
		view.webView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 200, 0));
		view.webView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 200, 0));
		ShadowLooper.idleMainLooper();
	}

	private RoboMenuItem menuItem(int title) {
		RoboMenu menu = new RoboMenu(activity);
		// The menu is rebuilt on every call, so its items reflect the current settings.
		// findMenuItem gives null when no item has that title.
		activity.onPrepareOptionsMenu(menu);
		return (RoboMenuItem) menu.findMenuItem(activity.getString(title));
	}

	@Test
	public void contentLoadsWithTitleAndMenuRefreshesForwardsInformsAndCloses() throws Exception {
		open("101");
		assertEquals("Spring Tea Picking", activity.toolbar.title.getText().toString());
		assertTrue(shown().contains("The first leaves are picked"));
		// The optimized layout adds a "max-width:" style to the page.
		assertTrue(shown().contains("max-width:"));

		// Refresh replaces the contentshowInfo object, so the wait compares identity and also
		// waits for loading to end.
		Object before = view.contentshowInfo;
		activity.findViewById(R.id.content_refresh_button).performClick();
		waitFor(() -> view.contentshowInfo != before && !view.loading);

		WebView web = view.webView;
		// A link to another source id is loaded inside the view, and the toolbar title follows the
		// new page.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, ApiUrls.getBaseUrl(activity, "/content/ContentShow.aspx?sourceid=102"));
		waitFor(() -> shown().contains("closed on Monday"));
		assertEquals("Plain Text Notice", activity.toolbar.title.getText().toString());
		// Actions 0 and 1 are ACTION_DOWN and ACTION_UP. The back button responds to the touch
		// pair and returns to the first page, and forward returns to the second.
		activity.findViewById(R.id.content_back_button).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 0, 0, 0, 0));
		activity.findViewById(R.id.content_back_button).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 1, 0, 0, 0));
		waitFor(() -> shown().contains("The first leaves"));
		activity.findViewById(R.id.content_forward_button).performClick();
		waitFor(() -> shown().contains("closed on Monday"));

		menuItem(R.string.content_menu_info).click();
		// The info entry opens an alert whose message starts with "Notice board, read".
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Notice board, read"));

		// view.back() steps back in the view's own history. The toolbar back button then finishes
		// the whole activity.
		view.back();
		waitFor(() -> shown().contains("The first leaves"));
		activity.findViewById(R.id.content_toolbar_back_button).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void readingSettingsAreStoredAndReloadFromPageOne() throws Exception {
		open("101");
		// Starting on page 2 shows that a new text size reloads from page 1.
		view.CurrentPage = 2;
		menuItem(R.string.text_size_dialog_title).click();
		AlertDialog sizes = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// The third size makes the page use font-size:22px and stores TextAppearance_Large under
		// "txtSize".
		shadowOf(sizes).clickOnItem(2);
		waitFor(() -> shown().contains("font-size:22px"));
		assertEquals(1, view.CurrentPage);
		assertEquals(android.R.style.TextAppearance_Large, activity.getSharedPreferences("htmlshow", 0).getInt("txtSize", 0));

		// Night mode, hidden images and the original layout each change the generated HTML. The
		// original layout drops the max-width style and keeps the image, stores NoOptimize as 1,
		// and makes the menu offer the optimized layout instead.
		menuItem(R.string.content_menu_night_mode).click();
		waitFor(() -> shown().contains("background:#000000"));
		menuItem(R.string.content_menu_hide_images).click();
		waitFor(() -> shown().contains("img{display:none;}"));
		menuItem(R.string.content_menu_original_layout).click();
		waitFor(() -> !shown().contains("max-width:") && shown().contains("tea_101.png"));
		assertEquals(1, activity.getSharedPreferences("htmlshow", 0).getInt("NoOptimize", 0));
		assertTrue(menuItem(R.string.content_menu_optimized_layout) != null);
	}

	@Test
	public void downloadAsksThenHandsTheUrlToTheSystem() throws Exception {
		open("102");
		// The arguments are URL, user agent, content disposition, MIME type and length. Only the
		// URL reaches the ACTION_VIEW intent once the user confirms.
		shadowOf(view.webView).getDownloadListener().onDownloadStart("http://example.com/file.zip", "", "", "application/zip", 10);
		AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals(activity.getString(R.string.download_confirm_message), shadowOf(confirm).getMessage().toString());
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, sent.getAction());
		assertEquals("http://example.com/file.zip", sent.getDataString());
	}

	@Test
	public void aFailedPageOffersRetry() throws Exception {
		open("101");
		// Source id "999" fails to load. The wait ends once the progress dialog has been replaced
		// by the failure dialog, which offers a single retry entry.
		view.url = "999";
		view.refresh();
		waitFor(() -> !(ShadowAlertDialog.getLatestDialog() instanceof ProgressDialog));
		AlertDialog failed = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals(1, failed.getListView().getCount());
		// The URL is changed before retry is clicked, so the retry loads page 102 and succeeds.
		view.url = "102";
		shadowOf(failed).clickOnItem(0);
		waitFor(() -> shown().contains("closed on Monday"));
	}

	@Test
	public void afterAnUpwardDragTheNextTapReachesThePage() throws Exception {
		open("102");
		dragUp();
		// The upward drag hides the toolbar. A later tap must still reach the menu view and bring
		// the toolbar back.
		assertEquals(View.GONE, view.toolbar.getVisibility());
		tap(view.menu);
		assertEquals(View.VISIBLE, view.toolbar.getVisibility());
	}

	@Test
	public void theEndOfThePageAddsTheNextPageUntilTheLast() throws Exception {
		open("101");
		// The first page alone lacks the shop text. Dragging up at its end appends page 2 and
		// keeps the first page's text.
		assertTrue(!shown().contains("See the shop"));
		dragUp();
		waitFor(() -> shown().contains("See the shop") && !view.progressDialog.isShowing());
		assertTrue(shown().contains("The first leaves"));
		// Page 2 is the last page, so a second drag adds nothing and CurrentPage stays at 2.
		dragUp();
		assertEquals(2, view.CurrentPage);

		WebView web = view.webView;
		// Following a link to another source replaces the content and resets CurrentPage to 1.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, ApiUrls.getBaseUrl(activity, "/content/ContentShow.aspx?sourceid=102"));
		waitFor(() -> shown().contains("closed on Monday") && !view.progressDialog.isShowing());
		assertTrue(!shown().contains("The first leaves") && view.CurrentPage == 1);
	}

	@Test
	public void anOutsidePageGetsNoNextPage() throws Exception {
		open("101");
		WebView web = view.webView;
		String outside = ApiUrls.getBaseUrl(activity, "/web/");
		// A page outside the content URLs is not taken over (false), so the web view loads it
		// itself.
		assertTrue(!shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, outside));
		// The web view loads the outside page itself and enters it in its history.
		shadowOf(web).getWebViewClient().doUpdateVisitedHistory(web, outside, false);
		// While the outside page is shown, the end-of-page drag must not request a page 2.
		dragUp();
		assertEquals(1, view.CurrentPage);
	}
}
