/*
 * Robolectric tests for the detail, module and shake screens, driven through ActionItem values
 * rather than real navigation. open builds a host BaseActivity, dispatches an item from it, waits
 * for the intent that dispatch starts, and then builds the page from that intent. Tests read a
 * page's inner views through static accessors on the view classes, click them, and poll with
 * waitForWithClock until the expected state appears. serverDown swaps a system property between an
 * unreachable address and the inherited test server, and every test that sets it down restores it
 * once the error alert shows. The shake tests share the static accelerometer, so openShake must
 * run before shake.
 */
package cn.zhui.client2669515;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2669515.view.CShakeView;
import cn.zhui.client2669515.view.CommodityDetailPageView;
import cn.zhui.client2669515.view.ModulePageView;
import cn.zhui.client2669515.view.PersonDetailPageView;
import cn.zhui.client2669515.view.WeiboDetailPageView;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiRequest;
import unnamed.LoadingItem;
import unnamed.TabItem;

public class PagesTest extends AppTest {

	/**
	 * Fills only four fields; every other ActionItem field keeps its default, which the shake
	 * helper adds to afterwards.
	 */
	static ActionItem action(int actionId, int layout, int moduleType, String param) {
		ActionItem item = new ActionItem();
		item.actionId = actionId;
		item.layout = layout;
		item.moduleType = moduleType;
		item.actionParam = param;
		return item;
	}

	/** The screen the activity's task starts. */
	static Intent started(Activity activity) throws InterruptedException {
		// The peek only tests for a queued start without removing it; getNextStartedActivity then
		// takes it off the queue, so the next call to started sees the next start.
		waitForWithClock(() -> shadowOf(activity).peekNextStartedActivity() != null);
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Dispatches the action from a screen and opens the screen its task asks for. */
	static BaseActivity open(ActionItem item) throws InterruptedException {
		// setup runs the full create/start/resume sequence, so dispatch gets a live activity to
		// start from.
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionDispatcher.dispatch(host, item, null);
		// Building from the started intent hands the page the same extras that dispatch put there.
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, started(host)).setup().get();
		// Draining the main looper runs the page's posted work before the test inspects its views.
		shadowOf(Looper.getMainLooper()).idle();
		return page;
	}

	/** The alert shown last, when it is not a progress dialog and still shows. */
	static AlertDialog alert() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Returns null for a progress dialog or one already dismissed, so a wait on alert() !=
		// null ends only when an error or menu alert is actually up.
		return dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog) && dialog.isShowing() ? (AlertDialog) dialog : null;
	}

	static void serverDown(boolean down) {
		// Port 1 on the loopback address is expected to refuse, so requests fail fast while it is
		// set.
		System.setProperty("server.base.url", down ? "http://127.0.0.1:1" : server.baseUrl());
	}

	@Test
	public void modulePageShowsNativeOrHtmlAndItsFailures() throws Exception {
		// Action 300 with moduleType 2 gives the native form: the web view stays gone and the
		// module layout holds two children.
		BaseActivity page = open(action(300, 0, 2, ""));
		ModulePageView view = (ModulePageView) page.contentLayout.getChildAt(0);
		WebView web = ModulePageView.getWebView(view);
		assertEquals(View.GONE, web.getVisibility());
		ViewGroup modules = ModulePageView.getModuleLayout(view);
		assertEquals(2, modules.getChildCount());
		// The first cell inside the second module's first group; tapping it starts a screen whose
		// ActionItem has layout 3.
		View newsCell = ((ViewGroup) ((ViewGroup) modules.getChildAt(1)).getChildAt(0)).getChildAt(0);
		newsCell.performClick();
		assertEquals(3, ((ActionItem) started(page).getSerializableExtra("ActionItem")).layout);

		// Changing moduleType on the live item and tapping the toolbar button reloads the same
		// page, now as HTML, shown once the web view becomes visible.
		page.actionItem.moduleType = 1;
		page.toolbar.button.performClick();
		waitForWithClock(() -> web.getVisibility() == View.VISIBLE);
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Welcome"));

		// The server is restored before the retry is tapped, and moduleType is set back to 2, so
		// the retry succeeds and returns to the native form with loading finished.
		serverDown(true);
		page.toolbar.button.performClick();
		waitForWithClock(() -> alert() != null);
		serverDown(false);
		assertEquals(page.getString(R.string.prompt_dialog_error_title), shadowOf(alert()).getTitle().toString());
		page.actionItem.moduleType = 2;
		alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitForWithClock(() -> web.getVisibility() == View.GONE && !ModulePageView.isLoading(view));

		// Type 3 answers with a two-item list alert; choosing the first item starts a module page.
		page.actionItem.moduleType = 3;
		page.toolbar.button.performClick();
		waitForWithClock(() -> alert() != null);
		AlertDialog menu = alert();
		assertEquals(2, menu.getListView().getCount());
		shadowOf(menu).clickOnItem(0);
		assertTrue(started(page).hasExtra("ModulePage"));

		serverDown(true);
		page.toolbar.button.performClick();
		// Comparing against menu makes the wait skip the earlier menu dialog and catch only the
		// new error alert.
		waitForWithClock(() -> alert() != null && alert() != menu);
		serverDown(false);
		alert().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Idling lets the button's handling finish before isFinishing is checked; the negative
		// choice closes the page.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(page.isFinishing());
	}

	@Test
	public void personDetailShowsHeaderAndSectionWhoseTapsOpenTheirActions() throws Exception {
		// Layout 301 with id=p1 opens the person detail; the texts checked below are what the test
		// server returns for p1.
		BaseActivity page = open(action(200, 301, 0, "id=p1"));
		PersonDetailPageView view = (PersonDetailPageView) page.contentLayout.getChildAt(0);
		assertEquals("Mei Lin", PersonDetailPageView.getNameView(view).getText().toString());
		assertEquals("Tea master", PersonDetailPageView.getSubtitleView(view).getText().toString());
		assertEquals("2", PersonDetailPageView.getLeftStatCountView(view).getText().toString());
		assertEquals("340", PersonDetailPageView.getRightStatCountView(view).getText().toString());
		assertFalse(PersonDetailPageView.getRightButton(view).isEnabled());
		assertEquals("Message", PersonDetailPageView.getRightButton(view).getText().toString());

		PersonDetailPageView.getMiddleStatLayout(view).performClick();
		assertTrue(started(page).hasExtra("ModulePage"));
		PersonDetailPageView.getLeftButton(view).performClick();
		assertTrue(started(page).hasExtra("ModulePage"));
		PersonDetailPageView.getMoreButton(view).performClick();
		assertEquals(3, ((ActionItem) started(page).getSerializableExtra("ActionItem")).layout);

		// getView is called straight on the adapter with no convertView, so a row is built without
		// the grid having to lay it out.
		GridView grid = PersonDetailPageView.getSectionGridView(view);
		View row = grid.getAdapter().getView(0, null, grid);
		row.findViewById(R.id.person_detail_image).performClick();
		// No wait here, so the image screen must be started synchronously by the tap; the image
		// path travels as the SourceID extra.
		Intent image = shadowOf(page).getNextStartedActivity();
		assertEquals(ImageViewDialogActivity.class.getName(), image.getComponent().getClassName());
		assertEquals("/img/person/leaves.png", image.getStringExtra("SourceID"));
		row.performClick();
		assertTrue(started(page).hasExtra("HtmlPageInfo"));
		View shared = grid.getAdapter().getView(1, null, grid);
		assertEquals("Reposts: 8", ((TextView) shared.findViewById(R.id.person_detail_sub_primary_text)).getText().toString());

		// Blanking the name first means the wait can only pass once the refresh has refilled it.
		PersonDetailPageView.getNameView(view).setText("");
		page.toolbar.button.performClick();
		waitForWithClock(() -> PersonDetailPageView.getNameView(view).getText().toString().equals("Mei Lin"));
	}

	@Test
	public void weiboDetailLoadsTabsPageByPageAndShowsAFailedStatus() throws Exception {
		// Layout 3 with id=w1 opens the weibo detail; the first tab holds four rows after the
		// first load.
		BaseActivity page = open(action(200, 3, 0, "id=w1"));
		WeiboDetailPageView view = (WeiboDetailPageView) page.contentLayout.getChildAt(0);
		ListView list = WeiboDetailPageView.getListView(view);
		waitForWithClock(() -> WeiboDetailPageView.getFirstTabAdapter(view).getCount() == 4);
		assertTrue(shadowOf((WebView) page.findViewById(R.id.weibo_web)).getLastLoadDataWithBaseURL().data.contains("Comments 5 Reposts 1"));
		assertEquals("Comments", ((TextView) page.findViewById(R.id.weibo_first_tab)).getText().toString());

		// Tapping the fourth row grows the first tab to five rows, and the fifth is real content
		// rather than a LoadingItem.
		list.performItemClick(null, 3, 3);
		waitForWithClock(() -> WeiboDetailPageView.getFirstTabAdapter(view).getCount() == 5);
		assertFalse(WeiboDetailPageView.getFirstTabAdapter(view).getItem(4) instanceof LoadingItem);
		page.findViewById(R.id.weibo_second_tab).performClick();
		// The second tab swaps the list's adapter, so the wait checks both the adapter identity
		// and its single row.
		waitForWithClock(() -> list.getAdapter() == WeiboDetailPageView.getSecondTabAdapter(view) && list.getAdapter().getCount() == 1);

		// With id=gone the refresh answers with a one-item list alert, whose item opens a module
		// page.
		page.actionItem.actionParam = "id=gone";
		page.toolbar.button.performClick();
		waitForWithClock(() -> alert() != null);
		assertEquals(1, alert().getListView().getCount());
		shadowOf(alert()).clickOnItem(0);
		assertTrue(started(page).hasExtra("ModulePage"));
	}

	@Test
	public void weiboDetailWithOneTabActionShowsOnlyThatTab() throws Exception {
		BaseActivity page = open(action(200, 3, 0, "id=w2"));
		WeiboDetailPageView view = (WeiboDetailPageView) page.contentLayout.getChildAt(0);
		// For w2 the first tab's first row becomes a TabItem once loaded, and the second tab
		// header is hidden.
		waitForWithClock(() -> WeiboDetailPageView.getFirstTabAdapter(view).getItem(0) instanceof TabItem);
		assertEquals("Comments", ((TextView) page.findViewById(R.id.weibo_first_tab)).getText().toString());
		assertEquals(View.GONE, page.findViewById(R.id.weibo_second_tab).getVisibility());
	}

	/**
	 * Set by openShake and read by shake; null until openShake has run.
	 */
	private static Sensor accelerometer;

	private static SensorManager sensors() {
		return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
	}

	/** Opens the shake screen of the card list "shake", the phone having an accelerometer. */
	static ActivityController<BaseActivity> openShake() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Registering a shadow accelerometer lets the shake view find a sensor to listen to.
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors()).addSensor(accelerometer);
		ActionItem item = action(261, 0, 0, "");
		item.viewType = 18;
		item.sourceId = "shake";
		// The intent is built by hand, with ListInfo loaded by ApiRequest.loadList, instead of
		// going through ActionDispatcher.
		Intent intent = new Intent(app, BaseActivity.class).putExtra("ListInfo", ApiRequest.loadList(app, item, "", 1, 0, false)).putExtra("ActionItem", item);
		// Returns the controller so tests can drive pause, stop, restart and destroy themselves.
		return Robolectric.buildActivity(BaseActivity.class, intent).setup();
	}

	static void shake() {
		// A reading of 30 on x plus 9.8 on z has magnitude about 31.6 (sqrt(900 + 96)), roughly
		// three times gravity at rest.
		shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 30, 0, 9.8f }).build());
	}

	@Test
	public void shakeIsNotHeardWhileTheScreenIsCovered() throws Exception {
		ActivityController<BaseActivity> controller = openShake();
		CShakeView view = (CShakeView) controller.get().contentLayout.getChildAt(0);
		// While the activity is stopped the shake plays no sound; after restart and resume the
		// same shake does.
		controller.pause().stop();
		shake();
		assertFalse(shadowOf(CShakeView.getSoundPlayer(view).soundPool).wasResourcePlayed(R.raw.shake_sound));
		controller.restart().start().resume();
		shake();
		assertTrue(shadowOf(CShakeView.getSoundPlayer(view).soundPool).wasResourcePlayed(R.raw.shake_sound));
	}

	@Test
	public void shakePlaysFetchesShowsTheCardAndStopsOnLeaving() throws Exception {
		ActivityController<BaseActivity> controller = openShake();
		BaseActivity page = controller.get();
		CShakeView view = (CShakeView) page.contentLayout.getChildAt(0);

		shake();
		assertTrue(shadowOf(CShakeView.getSoundPlayer(view).soundPool).wasResourcePlayed(R.raw.shake_sound));
		// A shake plays the sound, then shows the result layout with the card and hides the item
		// layout.
		waitForWithClock(() -> CShakeView.getResultLayout(view).getVisibility() == View.VISIBLE);
		assertTrue(CShakeView.getCardTitle(view).getText().toString().endsWith("card"));
		assertEquals(View.GONE, CShakeView.getItemLayout(view).getVisibility());
		CShakeView.getCardLayout(view).performClick();
		assertTrue(started(page).hasExtra("HtmlPageInfo"));

		// The source "shakeempty" makes the next fetch fail with the load error message; the 1100
		// ms real-time pause puts over a second between the two shakes.
		page.actionItem.sourceId = "shakeempty";
		Thread.sleep(1100);
		shake();
		waitForWithClock(() -> alert() != null);
		assertEquals(page.getString(R.string.shake_load_error_message), shadowOf(alert()).getMessage().toString());

		// After destroy the shake detector is no longer registered with the sensor manager.
		controller.pause().stop().destroy();
		assertFalse(shadowOf(sensors()).hasListener(CShakeView.getShakeDetector(view)));
	}

	@Test
	public void commodityDetailLoadsItsSectionsAndRetriesAfterAFailure() throws Exception {
		// Layout 2 with id=c1 opens the commodity detail; its title is filled in once the load
		// finishes.
		BaseActivity page = open(action(200, 2, 0, "id=c1"));
		CommodityDetailPageView view = (CommodityDetailPageView) page.contentLayout.getChildAt(0);
		TextView title = (TextView) page.findViewById(R.id.commodity_title);
		waitForWithClock(() -> title.getText().toString().equals("Jasmine tea cake"));
		ViewGroup sections = (ViewGroup) page.findViewById(R.id.commodity_sections);
		assertEquals(2, sections.getChildCount());
		((ViewGroup) ((ViewGroup) sections.getChildAt(1)).getChildAt(0)).getChildAt(0).performClick();
		assertTrue(started(page).hasExtra("ModulePage"));

		// The title is cleared before tapping retry, so the final wait proves the retry reloaded
		// it and that loading ended.
		serverDown(true);
		page.toolbar.button.performClick();
		waitForWithClock(() -> alert() != null);
		serverDown(false);
		title.setText("");
		alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitForWithClock(() -> title.getText().toString().equals("Jasmine tea cake") && !CommodityDetailPageView.isLoading(view));
	}
}
