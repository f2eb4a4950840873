/*
 * Drives the sign-in, registration, account-management and user-info screens under Robolectric by
 * typing into their fields and clicking their buttons. It then checks what the inherited `server`
 * recorded (its passwords, its sessions and the last query per path), the "login" preferences and
 * ApiUrls.loginString. The static helpers open screens, type, click, press dialog buttons and pop
 * the next started intent. signIn chains them so that later tests begin from a live session. Steps
 * that wait for a server reply poll with waitFor, and steps that expect nothing to happen use
 * settle.
 */
package cn.zhui.client2669515;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import unnamed.ApiUrls;

public class AccountTest extends AppTest {

	/**
	 * Sleeps a fixed 700 ms and then runs the queued main-looper tasks; used where the test
	 * expects no visible change, so there is no condition to poll for.
	 */
	static void settle() throws InterruptedException {
		Thread.sleep(700);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Builds the activity and runs it through setup() up to resumed, so its views exist before the
	 * caller types into them; the intent always carries isExtends=true.
	 */
	static <T extends Activity> T open(Class<T> type) {
		return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("isExtends", true)).setup().get();
	}

	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	/**
	 * Clicks a DialogInterface button constant on the most recently created alert dialog, then
	 * drains the main looper so the click's handlers run before the caller asserts; with no dialog
	 * shown, getButton is called on null and throws.
	 */
	static void press(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Each call removes one intent from the application's queue of started activities, so calls in
	 * a row see successive starts.
	 */
	static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Signs the user in as the app does and returns the session. */
	static String signIn(String name, String password) throws Exception {
		// putIfAbsent leaves an existing entry alone, so for a user already on the server the
		// given password must match the stored one, or the wait below never sees the screen
		// finish.
		server.passwords.putIfAbsent(name, password);
		LoginActivity login = open(LoginActivity.class);
		type(login, R.id.login_username_edit, name);
		type(login, R.id.login_password_edit, password);
		click(login, R.id.login_submit_button);
		// The login screen finishes only on success, so this wait is the success check, and
		// ApiUrls.loginString is read only after it.
		waitFor(login::isFinishing);
		return ApiUrls.loginString;
	}

	@Test
	public void registrationLogsInAndFinishesOk() throws Exception {
		// A successful registration must also sign in: the session saved under loginstr must map
		// to the new user on the server and equal ApiUrls.loginString.
		RegActivity reg = open(RegActivity.class);
		type(reg, R.id.reg_name_edit, "ann");
		type(reg, R.id.reg_password_edit, "secret");
		type(reg, R.id.reg_phone_edit, "5550100");
		type(reg, R.id.reg_email_edit, "ann@example.org");
		click(reg, R.id.reg_submit_button);
		waitFor(reg::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(reg).getResultCode());
		String session = reg.getSharedPreferences("login", 0).getString("loginstr", "");
		assertEquals("ann", server.sessions.get(session));
		assertEquals(session, ApiUrls.loginString);
		assertEquals("secret", server.passwords.get("ann"));
		// The last UserReg query must not contain the password as typed.
		assertFalse(server.queries.get("/passport/UserReg").contains("secret"));
	}

	@Test
	public void registrationWithTakenNameOrEmptyPasswordIsRefused() throws Exception {
		// Pre-registering the name makes the server refuse it; the refusal appears as an alert
		// dialog and the screen stays open.
		server.passwords.put("bob", "first");
		RegActivity reg = open(RegActivity.class);
		type(reg, R.id.reg_name_edit, "bob");
		type(reg, R.id.reg_password_edit, "second");
		click(reg, R.id.reg_submit_button);
		// The wait matches the exact dialog text, so the server's wording and this string must
		// change together.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && "The user name bob is taken.".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		assertFalse(reg.isFinishing());
		assertEquals("first", server.passwords.get("bob"));
		type(reg, R.id.reg_name_edit, "bobby");
		// A password of only spaces is refused: after settle the screen is still open and the
		// server holds no entry for the new name.
		type(reg, R.id.reg_password_edit, "  ");
		click(reg, R.id.reg_submit_button);
		settle();
		assertFalse(reg.isFinishing());
		assertNull(server.passwords.get("bobby"));
	}

	@Test
	public void loginStoresSessionAndWrongPasswordShowsServerMessage() throws Exception {
		// The server's message for a wrong password comes as a toast, not a dialog, and the screen
		// stays open for a retry with the right password.
		server.passwords.put("carl", "pw");
		LoginActivity login = open(LoginActivity.class);
		type(login, R.id.login_username_edit, "carl");
		type(login, R.id.login_password_edit, "nope");
		click(login, R.id.login_submit_button);
		waitFor(() -> "Wrong user name or password.".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(login.isFinishing());
		type(login, R.id.login_password_edit, "pw");
		click(login, R.id.login_submit_button);
		waitFor(login::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		assertEquals("carl", server.sessions.get(login.getSharedPreferences("login", 0).getString("loginstr", "")));
		assertEquals("carl", server.sessions.get(ApiUrls.loginString));
		// As with registration, the UserLogin query must not carry the password as typed.
		assertFalse(server.queries.get("/passport/UserLogin").contains("pw"));
	}

	@Test
	public void loginWithoutServerShowsNetworkError() throws Exception {
		// Port 1 on the loopback address is used so that the connection fails and the screen shows
		// its network_error string; the finally block restores the real server URL for the later
		// tests in the class.
		System.setProperty("server.base.url", "http://127.0.0.1:1");
		try {
			LoginActivity login = open(LoginActivity.class);
			type(login, R.id.login_username_edit, "gus");
			type(login, R.id.login_password_edit, "pw");
			click(login, R.id.login_submit_button);
			waitFor(() -> login.getString(R.string.network_error).equals(ShadowToast.getTextOfLatestToast()));
			assertFalse(login.isFinishing());
		} finally {
			System.setProperty("server.base.url", server.baseUrl());
		}
	}

	@Test
	public void manageAccountChangesNameAndPasswordAndSwitchesAccount() throws Exception {
		signIn("dora", "old");
		OptionListActivity options = open(OptionListActivity.class);
		ListView rows = options.listView;
		// Row 1 of the option list asks for confirmation, and its positive button starts
		// ManageAccountActivity. That activity is then built from the very intent that was
		// started, so it sees the same extras.
		rows.getAdapter().getView(1, null, rows).performClick();
		press(AlertDialog.BUTTON_POSITIVE);
		Intent manageIntent = nextStarted();
		assertEquals(ManageAccountActivity.class.getName(), manageIntent.getComponent().getClassName());
		ManageAccountActivity manage = Robolectric.buildActivity(ManageAccountActivity.class, manageIntent).setup().get();

		// Menu item 0 opens the rename screen. The new name must reach both the server session and
		// the saved username, and the value typed into the old field must not appear in the
		// UserNameEdit query.
		shadowOf(manage.menuList).performItemClick(0);
		ChangeUsernameActivity rename = Robolectric.buildActivity(ChangeUsernameActivity.class, nextStarted()).setup().get();
		type(rename, R.id.change_username_old_edit, "old");
		type(rename, R.id.change_username_new_edit, "dorothy");
		click(rename, R.id.change_username_submit_button);
		waitFor(rename::isFinishing);
		waitFor(() -> "Your user name is now dorothy.".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("dorothy", server.sessions.get(ApiUrls.loginString));
		assertEquals("dorothy", rename.getSharedPreferences("login", 0).getString("username", ""));
		assertFalse(server.queries.get("/passport/UserNameEdit").contains("old"));

		// Menu item 1 changes the password. A wrong old password gives a toast and keeps the
		// screen open, and the right one finishes it. The user was renamed above, so the new
		// password is looked up under the new name, and neither password may appear in the query.
		shadowOf(manage.menuList).performItemClick(1);
		ChangePasswordActivity password = Robolectric.buildActivity(ChangePasswordActivity.class, nextStarted()).setup().get();
		type(password, R.id.change_password_old_edit, "wrong");
		type(password, R.id.change_password_new_edit, "new");
		click(password, R.id.change_password_submit_button);
		waitFor(() -> "Wrong password.".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(password.isFinishing());
		type(password, R.id.change_password_old_edit, "old");
		click(password, R.id.change_password_submit_button);
		waitFor(password::isFinishing);
		assertEquals("new", server.passwords.get("dorothy"));
		assertFalse(server.queries.get("/passport/UserPswEdit").matches(".*(old|new).*"));

		// Menu item 2 switches account by starting the login screen.
		shadowOf(manage.menuList).performItemClick(2);
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void userInfoShowsUserAndLogsOutClearingLoginAndPushSettings() throws Exception {
		signIn("eve", "pw");
		// TSID is seeded in the default preferences so the test can see that logging out empties
		// it.
		RuntimeEnvironment.getApplication().getSharedPreferences("cn.zhui.client2669515_preferences", 0).edit().putString("TSID", "t-1").commit();
		UserInfoActivity info = open(UserInfoActivity.class);
		assertEquals("Username：eve", ((TextView) info.findViewById(R.id.user_info_username_text)).getText().toString());
		// The password label shows a placeholder, never the password itself.
		assertEquals("Password：(not set)", ((TextView) info.findViewById(R.id.user_info_password_text)).getText().toString());
		click(info, R.id.user_info_logout_button);
		press(AlertDialog.BUTTON_POSITIVE);
		// Confirming logout finishes the screen with result code 1 and empties the session in
		// memory, in loginstr and in TSID. The "x" defaults show that these keys are still present
		// with empty values rather than removed.
		assertTrue(info.isFinishing());
		assertEquals(1, shadowOf(info).getResultCode());
		assertEquals("", ApiUrls.loginString);
		assertEquals("", info.getSharedPreferences("login", 0).getString("loginstr", "x"));
		assertEquals("", info.getSharedPreferences("cn.zhui.client2669515_preferences", 0).getString("TSID", "x"));
	}

	@Test
	public void signedOutUserInfoOffersLoginAndRegistration() {
		// With no session, the logout button reads Log In, and the neutral button of its dialog
		// opens registration and closes this screen.
		UserInfoActivity info = open(UserInfoActivity.class);
		assertEquals("Log In", ((TextView) info.findViewById(R.id.user_info_logout_button)).getText().toString());
		click(info, R.id.user_info_logout_button);
		press(AlertDialog.BUTTON_NEUTRAL);
		assertEquals(RegActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(info.isFinishing());
	}
}
