/*
 * Robolectric tests of the options list, local settings, logout and message alerts, run against
 * the stub server that AppTest provides. AccountTest's helpers sign in, open activities, press
 * dialog buttons and return the next started intent, and waitFor polls until background work shows
 * on the UI. The tests share server state such as sessions and posted messages, as well as the
 * base URL kept in a system property, which one test changes and then restores.
 */
package cn.zhui.client2669515;

import static cn.zhui.client2669515.AccountTest.nextStarted;
import static cn.zhui.client2669515.AccountTest.open;
import static cn.zhui.client2669515.AccountTest.press;
import static cn.zhui.client2669515.AccountTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.preference.Preference;
import android.widget.ListView;

import cn.zhui.push.TuisongService;
import stub.AccountRoutes;
import unnamed.ActionItem;
import unnamed.AlarmInfo;

public class AccountOptionsTest extends AppTest {
	private static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * Builds the row's view through the adapter and clicks it, so the row's own listener runs as a
	 * tap would. Row numbers follow the adapter's order.
	 */
	private static void clickRow(OptionListActivity options, int row) {
		ListView rows = options.listView;
		rows.getAdapter().getView(row, null, rows).performClick();
	}

	/**
	 * Calls the change listener directly. The boolean tells whether the preference accepts the
	 * value, and the summary checks rely on the listener updating the summary.
	 */
	private static boolean change(Preference preference, Object value) {
		return preference.getOnPreferenceChangeListener().onPreferenceChange(preference, value);
	}

	@Test
	public void optionsOpenSettingsCheckUpdatesAndLogOut() throws Exception {
		// The session token is kept so the test can check later that logout removed it on the
		// server.
		String session = signIn("fay", "pw");
		Intent intent = new Intent(app(), OptionListActivity.class).putExtra("isExtends", true).putExtra("isFromUserInfo", true);
		OptionListActivity options = Robolectric.buildActivity(OptionListActivity.class, intent).setup().get();
		// Seven rows appear with the account shown, and six when HideAccount is set.
		assertEquals(7, options.listView.getAdapter().getCount());
		clickRow(options, 0);
		assertEquals(LocalSettingsActivity.class.getName(), nextStarted().getComponent().getClassName());

		// Row 2 is the update check. With no release on the server, the answer is a toast.
		clickRow(options, 2);
		waitFor(() -> "You have the latest version.".equals(ShadowToast.getTextOfLatestToast()));
		// Registers version 1.2 for this app, so the next check finds a version newer than 1.0 and
		// shows the dialog.
		AccountRoutes.release(server, "2669515", "1.2", "Faster pages.", "/download/app-1.2.apk");
		clickRow(options, 2);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// The dialog message joins the current version, the latest version and the notes, one per
		// line.
		assertEquals("Current version：1.0\nLatest version：1.2\nWhat's new：Faster pages.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		press(AlertDialog.BUTTON_POSITIVE);
		Intent download = nextStarted();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		// The relative download path comes back resolved against the stub server's base URL.
		assertEquals(server.baseUrl() + "/download/app-1.2.apk", download.getDataString());

		// Row 6 is logout, and the positive button confirms it.
		clickRow(options, 6);
		press(AlertDialog.BUTTON_POSITIVE);
		waitFor(options::isFinishing);
		// The activity finishes with this result code and with isFromUserInfo echoed back in the
		// result intent.
		assertEquals(10099, shadowOf(options).getResultCode());
		assertTrue(shadowOf(options).getResultIntent().getBooleanExtra("isFromUserInfo", false));
		assertNull(server.sessions.get(session));
		assertEquals("You have logged out.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void logoutFromOptionsSignsOutEverywhere() throws Exception {
		signIn("gus", "pw");
		// A stored push id lets the test check that logout clears push state as well.
		CheckNewService.prefs(app()).edit().putString("TSID", "push-1").commit();
		OptionListActivity options = open(OptionListActivity.class);
		clickRow(options, 6);
		press(AlertDialog.BUTTON_POSITIVE);
		waitFor(options::isFinishing);
		// Logout sets the login string in memory, in the login prefs and the push id to empty
		// strings rather than removing them.
		assertEquals("", unnamed.ApiUrls.loginString);
		assertEquals("", app().getSharedPreferences("login", 0).getString("loginstr", null));
		assertEquals("", CheckNewService.prefs(app()).getString("TSID", null));
	}

	@Test
	public void logoutRefusedByServerKeepsOptionsOpen() throws Exception {
		// A session the server does not know makes it refuse the logout, so the options screen
		// must stay open.
		unnamed.ApiUrls.loginString = "no-such-session";
		OptionListActivity options = open(OptionListActivity.class);
		clickRow(options, 6);
		press(AlertDialog.BUTTON_POSITIVE);
		waitFor(() -> "Logout failed. Please try again.".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(options.isFinishing());
	}

	@Test
	public void logoutWithoutServerShowsFailureAndClosesProgress() throws Exception {
		// Connecting to port 1 on loopback fails, so the request fails at once. The finally block
		// restores the stub server's URL for later tests.
		System.setProperty("server.base.url", "http://127.0.0.1:1");
		try {
			OptionListActivity options = open(OptionListActivity.class);
			clickRow(options, 6);
			press(AlertDialog.BUTTON_POSITIVE);
			waitFor(() -> "Logout failed. Please try again.".equals(ShadowToast.getTextOfLatestToast()));
			// The progress dialog must be closed on failure as well.
			assertFalse(OptionListActivity.getProgressDialog(options).isShowing());
		} finally {
			System.setProperty("server.base.url", server.baseUrl());
		}
	}

	@Test
	public void hiddenAccountLeavesOutAccountManagement() {
		Intent intent = new Intent(app(), OptionListActivity.class).putExtra("isExtends", true).putExtra("HideAccount", true);
		OptionListActivity options = Robolectric.buildActivity(OptionListActivity.class, intent).setup().get();
		assertEquals(6, options.listView.getAdapter().getCount());
		// With account management left out, the row at position 1 has id 3, so ids keep their
		// meaning while positions shift.
		assertEquals(3, options.listView.getAdapter().getItemId(1));
	}

	@Test
	public void localSettingsStoreAndShowEachChoice() {
		LocalSettingsActivity settings = open(LocalSettingsActivity.class);
		Preference notify = settings.findPreference("bgnotification");
		assertTrue(change(notify, true));
		// Turning notifications on starts CheckNewService, and turning them off stops it.
		assertEquals(CheckNewService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
		assertEquals("On", notify.getSummary());
		change(notify, false);
		assertEquals(CheckNewService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
		assertEquals("Off", notify.getSummary());

		Preference interval = settings.findPreference("interval");
		change(interval, "60");
		// A value of 60 reads as an hour, and other values read in minutes.
		assertEquals("Every hour", interval.getSummary());
		change(interval, "30");
		assertEquals("Every 30 minutes", interval.getSummary());
		Preference start = settings.findPreference("starttime");
		change(start, "22");
		assertEquals("22:00", start.getSummary());
		change(settings.findPreference("endtime"), "7");
		Preference vibrate = settings.findPreference("vibrate");
		change(vibrate, false);
		assertEquals("Off", vibrate.getSummary());
		// Every choice, hours included, is stored as a string in the default preferences file.
		android.content.SharedPreferences prefs = settings.getSharedPreferences("cn.zhui.client2669515_preferences", 0);
		assertEquals("30", prefs.getString("interval", ""));
		assertEquals("22", prefs.getString("starttime", ""));
		assertEquals("7", prefs.getString("endtime", ""));
		assertFalse(prefs.getBoolean("bgnotification", true));
	}

	@Test
	public void pollingRaisesAlertForNewMessageAndCloseDismissesIt() throws Exception {
		// The last two arguments reach the alert as the type and the id, as the push test reads
		// back.
		AccountRoutes.postMessage(server, "Spring sale starts today", 200001, 501);
		// Starting the service runs one poll, and the alert arrives as an activity intent that
		// nextStarted returns.
		Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
		Intent[] alert = new Intent[1];
		waitFor(() -> (alert[0] = nextStarted()) != null);
		AlarmInfo info = (AlarmInfo) alert[0].getSerializableExtra("AlarmInfo");
		assertEquals("Spring sale starts today", info.newContent);
		assertEquals(501, info.zhuiId);
		AlarmAlert shown = Robolectric.buildActivity(AlarmAlert.class, alert[0]).setup().get();
		assertEquals("Spring sale starts today", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// Close is the negative button, and pressing it finishes the alert.
		press(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(shown.isFinishing());
	}

	@Test
	public void alarmOpenShowsTheItemTheMessageAnnounces() throws Exception {
		AccountRoutes.postMessage(server, "Green tea is back", 200001, 501);
		Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
		Intent[] started = new Intent[1];
		waitFor(() -> (started[0] = nextStarted()) != null);
		Robolectric.buildActivity(AlarmAlert.class, started[0]).setup();
		press(AlertDialog.BUTTON_POSITIVE);
		// Open starts the home screen with the alert's data, and setting it up runs the code that
		// opens the announced item.
		ActivityController<main> home = Robolectric.buildActivity(main.class, nextStarted()).setup();
		waitFor(() -> (started[0] = nextStarted()) != null);
		assertEquals("501", ((ActionItem) started[0].getSerializableExtra("ActionItem")).sourceId);
		assertTrue(started[0].hasExtra("WeShopItemInfo"));
		// a home screen made anew (after a rotation) opens it no second time
		home.recreate();
		// settle lets background work finish before the check that nothing was started.
		AccountTest.settle();
		assertNull(nextStarted());
	}

	@Test
	public void pollingIsSilentInQuietHours() throws Exception {
		// Quiet hours start at the current hour and end one hour later, wrapping 23 to 0, so the
		// current time always falls inside them.
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		app().getSharedPreferences("cn.zhui.client2669515_preferences", 0).edit().putString("starttime", String.valueOf(hour)).putString("endtime", String.valueOf((hour + 1) % 24)).commit();
		AccountRoutes.postMessage(server, "Quiet", 200001, 502);
		Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
		AccountTest.settle();
		assertNull(nextStarted());
	}

	@Test
	public void pushedMessageRaisesAlert() throws Exception {
		// The push service reads its port from a system property, which is set here to the stub's
		// push port.
		System.setProperty("push.port", String.valueOf(AccountRoutes.pushPort(server)));
		int before = AccountRoutes.pushClients(server);
		Robolectric.buildService(TuisongService.class).create().startCommand(0, 1);
		// Waits first for the server to count the new connection, then for the push id to be
		// stored in prefs.
		waitFor(() -> AccountRoutes.pushClients(server) == before + 1);
		waitFor(() -> !app().getSharedPreferences("cn.zhui.client2669515_preferences", 0).getString("TSID", "").equals(""));
		// The message now reaches the connected client by push rather than by a poll.
		AccountRoutes.postMessage(server, "New cups at Tea House", 223, 71);
		Intent[] alert = new Intent[1];
		waitFor(() -> (alert[0] = nextStarted()) != null);
		AlarmAlert shown = Robolectric.buildActivity(AlarmAlert.class, alert[0]).setup().get();
		assertEquals("New cups at Tea House", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		press(AlertDialog.BUTTON_POSITIVE);
		// Open starts main with the message's id, type and text as extras.
		Intent open = nextStarted();
		assertEquals(main.class.getName(), open.getComponent().getClassName());
		assertEquals(71, open.getIntExtra("ZhuiID", 0));
		assertEquals(223, open.getIntExtra("ZhuiType", 0));
		assertEquals("New cups at Tea House", open.getStringExtra("NewContent"));
		assertTrue(shown.isFinishing());
	}
}
