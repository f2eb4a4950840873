/*
 * Tests the launcher main, the screens its actions open, the menu bar, the guestbook form and
 * exit, against the stub server behind AppTest. startMain, tapRow and openGuestbook chain
 * together: start the launcher, click a grid row, capture the started intent and build it into the
 * next activity. form, cardText, text and send read and drive the ActionView that is the first
 * child of a BaseActivity's content layout. The dialog helpers read Robolectric's record of shown
 * dialogs. Tests that reroute a server path keep the old handler and put it back before the retry
 * they check.
 */
package cn.zhui.client2669515;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2669515.component.AlertDialogActivity;
import cn.zhui.client2669515.view.ActionView;
import cn.zhui.client2669515.view.ModulePageView;
import stub.StubServer;
import unnamed.ActionItem;
import unnamed.ApiRequest;
import unnamed.CategoryItem;
import unnamed.DetailParams;
import unnamed.FrameImageCardLayout;
import unnamed.FrameImageLayout;
import unnamed.ImageCompressor;
import unnamed.ModuleConfig;
import unnamed.PointGalleryLayout;
import unnamed.RollerLayout;

/** The launcher, the action screens, the menu bar, the form page and exit, against the stub server. */
public class CoreScreensTest extends AppTest {

	/**
	 * Returns only once the grid has its adapter and four children, the count that tapRow's row
	 * indices and later asserts assume.
	 */
	static main startMain() throws InterruptedException {
		main activity = Robolectric.buildActivity(main.class).setup().get();
		waitForWithClock(() -> main.getMenuGrid(activity).getAdapter() != null && main.getMenuGrid(activity).getChildCount() == 4);
		return activity;
	}

	/** On a 667 px wide screen the splash icon's 400 px image already has 60% of the width. */
	@Test
	@Config(qualifiers = "w667dp")
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aSplashIconAlreadyOfItsShownWidthIsShownAndCached() throws Exception {
		main activity = startMain();
		// The cache file is named by the MD5 of the URL ApiRequest.buildImageUrl builds, so the
		// same call is used here to find it.
		String url = ApiRequest.buildImageUrl(activity, "/img/splash.png?w=400&h=200", 0, 0);
		waitForWithClock(() -> main.getSplashView(activity).getVisibility() == View.GONE);
		assertTrue(activity.getFileStreamPath("APP_ICONCACHE_" + ImageCompressor.md5(url) + ".png").length() > 0);
		// The shown bitmap must still be usable after the image has been cached.
		assertTrue(!((BitmapDrawable) ((ImageView) activity.findViewById(R.id.main_splash_icon)).getDrawable()).getBitmap().isRecycled());
	}

	@Test
	public void startShowsSplashThenListWithBadgeAndCachesIcon() throws Exception {
		main activity = startMain();
		// Right after start the splash is still visible.
		assertEquals(View.VISIBLE, main.getSplashView(activity).getVisibility());
		String url = ApiRequest.buildImageUrl(activity, "/img/splash.png?w=400&h=200", 0, 0);
		File cache = activity.getFileStreamPath("APP_ICONCACHE_" + ImageCompressor.md5(url) + ".png");
		waitForWithClock(() -> cache.exists() && main.getSplashView(activity).getVisibility() == View.GONE);
		GridView grid = main.getMenuGrid(activity);
		assertEquals("Guestbook", ((TextView) grid.getChildAt(0).findViewById(R.id.appname)).getText().toString());
		TextView tip = (TextView) grid.getChildAt(3).findViewById(R.id.tip);
		// The cart count is read from the server directly and must be positive, since a zero count
		// would prove nothing about the badge.
		int count = ApiRequest.get(activity, "/weshop/order/WsShopCartListSimple", "").optInt("count");
		assertTrue(count > 0);
		waitForWithClock(() -> tip.getVisibility() == View.VISIBLE);
		assertEquals(String.valueOf(count), tip.getText().toString());
		assertEquals(4, ((ListView) activity.findViewById(R.id.main_category_list)).getAdapter().getCount());
		// Tapping the splash icon opens its own action, source "guestbook".
		activity.findViewById(R.id.main_splash_icon).performClick();
		waitForWithClock(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals("guestbook", ((unnamed.ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem")).sourceId);

		long written = cache.lastModified();
		MyApplication.instance.cleanup();
		main again = startMain();
		assertEquals(View.VISIBLE, main.getSplashView(again).getVisibility());
		waitForWithClock(() -> main.getSplashView(again).getVisibility() == View.GONE);
		// After cleanup the splash shows again, but the cache file's modification time is
		// unchanged, so the second start reads the cache instead of rewriting it.
		assertEquals(written, cache.lastModified());
	}

	/** Taps the main list's row and starts the screen its task asks for. */
	static Intent tapRow(main activity, int row) throws InterruptedException {
		// Clicks the laid-out child view, so the row must already be on screen.
		main.getMenuGrid(activity).getChildAt(row).performClick();
		waitForWithClock(() -> shadowOf(activity).peekNextStartedActivity() != null);
		return shadowOf(activity).getNextStartedActivity();
	}

	static BaseActivity openGuestbook() throws InterruptedException {
		Intent intent = tapRow(startMain(), 0);
		assertEquals(BaseActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	static AlertDialog latestDialog() {
		// Null before any dialog has been shown; waits check for that.
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	static String message(Dialog dialog) {
		// String.valueOf turns a missing message into "null" instead of throwing.
		return String.valueOf(shadowOf((AlertDialog) dialog).getMessage());
	}

	/** Whether a dialog with the message was shown. */
	static boolean shown(String message) {
		// Scans every dialog shown so far, so a message later covered by another dialog still
		// counts; matching by prefix lets callers omit a variable tail.
		for (Dialog dialog : ShadowDialog.getShownDialogs())
			if (dialog instanceof AlertDialog && message(dialog).startsWith(message))
				return true;
		return false;
	}

	static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling runs the work the button's handler posted before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String cardText(BaseActivity activity) {
		// The card body's first child holds the card's text.
		return ((TextView) ((android.view.ViewGroup) form(activity).findViewById(R.id.action_card_body_layout)).getChildAt(0)).getText().toString();
	}

	static ActionView form(BaseActivity activity) {
		return (ActionView) activity.contentLayout.getChildAt(0);
	}

	static TextView text(View view, int id) {
		return (TextView) view.findViewById(id);
	}

	/** Types into the form's input and presses its send button. */
	static void send(BaseActivity activity, String value) {
		text(form(activity), R.id.input_row_edit_text).setText(value);
		form(activity).findViewById(R.id.input_row_button).performClick();
	}

	@Test
	public void openActionShowsItsFormPage() throws Exception {
		BaseActivity activity = openGuestbook();
		assertEquals("Guestbook", activity.toolbar.title.getText().toString());
		assertTrue(form(activity).findViewById(R.id.input_row_edit_text) != null);
		assertEquals("Post anonymously", ((TextView) form(activity).findViewById(R.id.check_box_row_checkbox)).getText().toString());
		activity.toolbar.button.performClick();
		waitForWithClock(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals("about", ((unnamed.ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem")).sourceId);
	}

	@Test
	public void refusedActionShowsMessageWithItsAction() throws Exception {
		main activity = startMain();
		Intent intent = tapRow(activity, 2);
		assertEquals(AlertDialogActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("Please sign in first, or leave us a message.", intent.getStringExtra("ReturnCode"));
		AlertDialogActivity dialogActivity = Robolectric.buildActivity(AlertDialogActivity.class, intent).setup().get();
		click(latestDialog(), AlertDialog.BUTTON_POSITIVE);
		waitForWithClock(() -> shadowOf(dialogActivity).peekNextStartedActivity() != null);
		assertEquals("guestbook", ((unnamed.ActionItem) shadowOf(dialogActivity).getNextStartedActivity().getSerializableExtra("ActionItem")).sourceId);
	}

	@Test
	public void networkFailureOnReloadOffersRetry() throws Exception {
		BaseActivity activity = openGuestbook();
		StubServer.Handler show = server.handler("/client/ActionShow");
		server.route("/client/ActionShow", r -> {
			// Throwing in the handler makes the app see a failed request.
			throw new java.io.IOException("down");
		});
		send(activity, "first");
		waitForWithClock(() -> latestDialog() != null && shadowOf(latestDialog()).getTitle().toString().equals(activity.getString(R.string.dialog_notice_title)));
		// The real handler goes back in before the positive button is pressed, so the retry
		// succeeds and the card shows the sent text.
		server.route("/client/ActionShow", show);
		click(latestDialog(), AlertDialog.BUTTON_POSITIVE);
		waitForWithClock(() -> cardText(activity).contains(": first"));
	}

	@Test
	public void formCountsRefusesEmptyAndShowsResult() throws Exception {
		BaseActivity activity = openGuestbook();
		// Blank input is refused with a message before any request is made.
		send(activity, "  ");
		assertEquals("Please write a message.", message(latestDialog()));
		TextView input = text(form(activity), R.id.input_row_edit_text);
		// 150 characters are cut to 140, and the counter reads "140/140".
		input.setText(new String(new char[150]).replace('\0', 'x'));
		assertEquals(140, input.getText().length());
		assertEquals("140/140", text(form(activity), R.id.input_row_char_counter_text).getText().toString());
		((android.widget.CheckBox) form(activity).findViewById(R.id.check_box_row_checkbox)).setChecked(true);
		ActionView.getImageHolder(form(activity)).removeButton.performClick();
		// Removing the preset image also hides its remove button.
		assertEquals(View.GONE, ActionView.getImageHolder(form(activity)).removeButton.getVisibility());
		ActionView.getPickButton(form(activity)).performClick();
		org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(3, pick.requestCode);
		// The picker uses request code 3; returning a path shows the selected-file layout, and the
		// posted card names the file.
		shadowOf(activity).receiveResult(pick.intent, android.app.Activity.RESULT_OK, new Intent().putExtra("path", "/sdcard/notes.txt"));
		assertEquals(View.VISIBLE, ActionView.getSelectedLayout(form(activity)).getVisibility());
		send(activity, "hello");
		// Prefix match, since the thank-you message ends with a number.
		waitForWithClock(() -> shown("Thank you: your message is number"));
		waitForWithClock(() -> cardText(activity).endsWith("Latest from a guest: hello (file: notes.txt)"));
	}

	@Test
	public void menuBarSlidesAndOpensItsEntries() throws Exception {
		BaseActivity activity = openGuestbook();
		activity.findViewById(R.id.base_menu_button).performClick();
		waitForWithClock(() -> activity.menuBar.isMenuShown());
		assertEquals(View.VISIBLE, activity.overlay.getVisibility());
		ListView list = (ListView) activity.menuBar.getChildAt(0);
		// Ten entries, with more than five laid out so children 0 to 5 can be clicked.
		waitForWithClock(() -> list.getCount() == 10 && list.getChildCount() > 5);
		list.getChildAt(0).performClick();
		Intent home = shadowOf(activity).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		// Home restarts main with CLEAR_TOP, and the menu and overlay close.
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		waitForWithClock(() -> !activity.menuBar.isMenuShown() && activity.overlay.getVisibility() == View.GONE);
		list.getChildAt(3).performClick();
		assertEquals(LocalSettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		list.getChildAt(4).performClick();
		assertEquals(OptionListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		list.getChildAt(5).performClick();
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
		assertEquals("Vote", text(list.getChildAt(2), R.id.item_name_text).getText().toString());
		list.getChildAt(2).performClick();
		waitForWithClock(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals("vote", ((unnamed.ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem")).sourceId);
		ActionItem untitled = new ActionItem();
		untitled.title = null;
		// A row built for an item with a null title shows empty text.
		View row = new unnamed.ActionListAdapter(activity.menuBar, activity, new ArrayList<>(Arrays.asList(untitled)), null).getView(0, null, list);
		assertEquals("", text(row, R.id.item_name_text).getText().toString());
	}

	/** The kind of screen an action opens: a list by its view type, a page by its layout, else by its ActionID. */
	private static String kind(ActionItem item) {
		// For example actionId 261 with viewType 3 gives "261/3", 200 with layout 301 gives
		// "200/301", and 703 gives "703".
		return item.actionId == 261 ? "261/" + item.viewType : item.actionId == 200 ? "200/" + item.layout : String.valueOf(item.actionId);
	}

	@Test
	public void mainListCategoriesAndMenuBarReachEveryKindOfScreen() throws Exception {
		main launcher = startMain();
		List<ActionItem> entries = new ArrayList<>();
		GridView grid = main.getMenuGrid(launcher);
		for (int i = 0; i < grid.getCount(); i++)
			entries.add((ActionItem) grid.getItemAtPosition(i));
		// Entries are gathered from the grid, every category and, below, the menu bar.
		for (Object category : main.getConfig(launcher).categories)
			entries.addAll(((CategoryItem) category).actions);
		BaseActivity guestbook = Robolectric.buildActivity(BaseActivity.class, tapRow(launcher, 0)).setup().get();
		guestbook.findViewById(R.id.base_menu_button).performClick();
		ListView menu = (ListView) guestbook.menuBar.getChildAt(0);
		waitForWithClock(() -> menu.getCount() == 10);
		for (int i = 0; i < menu.getCount(); i++)
			entries.add((ActionItem) menu.getItemAtPosition(i));
		Set<String> kinds = new HashSet<>();
		Set<Integer> moduleTypes = new TreeSet<>();
		for (ActionItem item : entries) {
			kinds.add(kind(item));
			// Module pages are loaded to collect their module types; the TreeSet keeps them sorted
			// so its string can be compared.
			if (item.actionId == 300)
				for (ModuleConfig module : ApiRequest.loadModulePage(launcher, item.moduleType, item.actionParam).modules)
					moduleTypes.add(module.type);
			// Each web action's URL must answer HTTP 200.
			if (item.actionId >= 701 && item.actionId <= 704)
				assertEquals(200, ((HttpURLConnection) new URL(item.url).openConnection()).getResponseCode());
		}
		assertTrue(kinds.toString(), kinds.containsAll(Arrays.asList("261/0", "261/2", "261/1", "261/3", "261/4", "261/10", "200/0", "300", "200/301", "200/3",
				"261/18", "200/2", "200001", "223", "232", "262", "200009", "200024", "200003", "210", "701", "702", "703", "704")));
		assertEquals("[1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11]", moduleTypes.toString());

		int showcase = 0;
		// The first grid entry with module type 4 opens the showcase page; the search depends on
		// such an entry existing.
		while (((ActionItem) grid.getItemAtPosition(showcase)).moduleType != 4)
			showcase++;
		grid.getAdapter().getView(showcase, null, grid).performClick();
		waitForWithClock(() -> shadowOf(launcher).peekNextStartedActivity() != null);
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
		// Module order is point gallery, roller, a frame image at index 2 and a card at index 3.
		ViewGroup modules = ModulePageView.getModuleLayout((ModulePageView) page.contentLayout.getChildAt(0));
		assertTrue(modules.getChildAt(0) instanceof PointGalleryLayout);
		assertTrue(modules.getChildAt(1) instanceof RollerLayout);
		assertTrue(((ViewGroup) modules.getChildAt(3)).getChildAt(1) instanceof FrameImageCardLayout);
		((FrameImageLayout) ((ViewGroup) modules.getChildAt(2)).getChildAt(1)).imageView.performClick();
		waitForWithClock(() -> shadowOf(page).peekNextStartedActivity() != null);
		assertEquals("Notebook A5", ((DetailParams) shadowOf(page).getNextStartedActivity().getSerializableExtra("WeShopItemInfo")).detail.title);

		int center = 0;
		// The 200024 entry opens a screen that shows level "Lv.2" once its data arrives.
		while (((ActionItem) grid.getItemAtPosition(center)).actionId != 200024)
			center++;
		grid.getAdapter().getView(center, null, grid).performClick();
		BaseActivity centerScreen = Robolectric.buildActivity(BaseActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
		waitForWithClock(() -> "Lv.2".equals(text(centerScreen.getWindow().getDecorView(), R.id.personal_center_level_text).getText().toString()));
	}

	@Test
	public void backOnMainConfirmsExit() throws Exception {
		main activity = startMain();
		// Back shows a confirm dialog instead of finishing; the positive button finishes and marks
		// the app as no longer running.
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		click(latestDialog(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
		assertFalse(MyApplication.isRunning(MyApplication.instance));
	}

	@Test
	public void categoryOpensTabsThatOpenTheirActionInline() throws Exception {
		main launcher = startMain();
		ListView categories = (ListView) launcher.findViewById(R.id.main_category_list);
		// Fires the listener for row 0 without a row view.
		categories.performItemClick(null, 0, 0);
		waitForWithClock(() -> shadowOf(launcher).peekNextStartedActivity() != null);
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
		android.view.ViewGroup tabs = (android.view.ViewGroup) activity.findViewById(R.id.base_tabs);
		assertEquals(2, tabs.getChildCount());
		// The second tab loads its action inline into the same content layout, a form with a "Tea"
		// checkbox.
		tabs.getChildAt(1).performClick();
		waitForWithClock(() -> activity.contentLayout.getChildCount() == 1 && form(activity).findViewById(R.id.check_box_row_checkbox) != null
				&& "Tea".equals(text(form(activity), R.id.check_box_row_checkbox).getText().toString()));
		View cursor = activity.findViewById(R.id.base_tab_cursor);
		// Once the cursor has slid to tab index 1, its left margin equals its own width.
		waitForWithClock(() -> ((android.widget.LinearLayout.LayoutParams) cursor.getLayoutParams()).leftMargin == cursor.getLayoutParams().width);
	}

	@Test
	public void refusedReloadOffersItsActionsRetryAndClose() throws Exception {
		BaseActivity activity = openGuestbook();
		StubServer.Handler show = server.handler("/client/ActionShow");
		// StubServer.status(false, ...) makes the server refuse; the refusal text becomes the
		// dialog's title.
		server.route("/client/ActionShow", r -> StubServer.status(false, "Closed for now."));
		send(activity, "second");
		waitForWithClock(() -> latestDialog() != null && shadowOf(latestDialog()).getTitle().toString().equals("Closed for now."));
		server.route("/client/ActionShow", show);
		android.widget.ListView items = latestDialog().getListView();
		// The refusal dialog lists two items, and picking item 1 closes the screen.
		assertEquals(2, items.getAdapter().getCount());
		items.performItemClick(null, 1, 1);
		assertTrue(activity.isFinishing());
	}
}
