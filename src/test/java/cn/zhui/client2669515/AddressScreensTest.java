/*
 * Exercises the receiver-address screens, which all run inside BaseActivity and are chosen by the
 * actionId of the ActionItem extra: the list dispatched by 210, the add/modify form at 211, the
 * detail view at 200004, and the city picker reached from the form's region row. Each test signs
 * in by planting a session on the server and seeds receivers directly through ApiRequest. It then
 * opens each screen from the intent the previous screen started. Results travel between screens
 * only when the test hands them back with receiveResult. Checks read the shown text, the result
 * codes and result intents, and the server's address list fetched again with ApiRequest.
 */
package cn.zhui.client2669515;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2669515.view.WeShopReceiverAddressAddView;
import cn.zhui.client2669515.view.WeShopSelectCityView;
import stub.StubServer;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.AddressListResult;
import unnamed.ApiRequest;
import unnamed.ApiUrls;
import unnamed.CityItem;
import unnamed.ReceiverInfo;

/** The address screens against the stub server: list, form, detail and city picker. */
public class AddressScreensTest extends AppTest {
	/**
	 * A plain BaseActivity, used as the context for direct ApiRequest calls and as the screen that
	 * dispatches the first action.
	 */
	private BaseActivity host;

	@Before
	public void signIn() {
		// System.nanoTime gives each test a fresh user, so receivers added in one test never
		// appear in another test's list, although the server lives for the whole class.
		server.sessions.put("address-session", "address-user-" + System.nanoTime());
		ApiUrls.loginString = "address-session";
		host = Robolectric.buildActivity(BaseActivity.class).setup().get();
	}

	/**
	 * The ActionItem extra in the intent decides which screen the built BaseActivity shows.
	 */
	private static BaseActivity open(Intent intent) {
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	/**
	 * An intent carrying only an ActionItem with its actionId set, shaped like one that a screen
	 * starts for that action.
	 */
	private static Intent action(int actionId) {
		ActionItem item = new ActionItem();
		item.actionId = actionId;
		return new Intent().putExtra("ActionItem", item);
	}

	/** The intent the screen started for a result, once its worker thread has started it. */
	private static Intent started(BaseActivity activity) throws InterruptedException {
		// Polls because the start happens off the main thread; peek leaves the intent in place,
		// and get then removes it.
		waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
		return shadowOf(activity).getNextStartedActivityForResult().intent;
	}

	private int addReceiver(String name, int province, int city, int district) throws Exception {
		// Adds a receiver through the API with a fixed post code, mobile number and IsDefault
		// false, and returns the record's ID, or 0 if the reply has none. The + signs decode to
		// spaces, giving the street text that the assertions expect.
		return ApiRequest.get(host, "/weshop/user/WsReceiverAdd", "&Province=" + province + "&City=" + city + "&District=" + district
				+ "&postCode=100001&address=12+Elm+Road&receiverName=" + name + "&mobileNumber=5550101&IsDefault=false").optInt("ID");
	}

	private static void setText(BaseActivity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	private static String text(BaseActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Returns the message only while the latest alert is showing, so a dismissed earlier dialog
	 * cannot satisfy a wait; otherwise returns null.
	 */
	private static String latestAlert() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null || !dialog.isShowing() ? null : shadowOf(dialog).getMessage().toString();
	}

	@Test
	public void listShowsReceiversReturnsTheChosenOneAndReloadsAfterAnAdd() throws Exception {
		addReceiver("Ann", 11, 1101, 110101);
		addReceiver("Bob", 12, 1202, 120201);
		ActionItem item = new ActionItem();
		item.actionId = 210;
		// Dispatching action 210 from the host starts the list screen; the test builds that screen
		// from the started intent and idles so the list fills.
		ActionDispatcher.dispatch(host, item, null);
		waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
		BaseActivity list = open(shadowOf(host).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idle();
		ListView rows = (ListView) list.findViewById(R.id.address_list);
		assertEquals(2, rows.getAdapter().getCount());
		View first = rows.getAdapter().getView(0, null, rows);
		assertEquals("Ann", ((TextView) first.findViewById(R.id.lblAddressReceiverName)).getText().toString());
		// The description joins the names of the province, city and district ids passed to
		// addReceiver with the street. The first row shows the default label although both
		// receivers were added with IsDefault false.
		assertEquals("Hillshire Oakton Northgate 12 Elm Road", ((TextView) first.findViewById(R.id.lblAddressDesc)).getText().toString());
		assertEquals(View.VISIBLE, first.findViewById(R.id.lblIsDefault).getVisibility());
		assertEquals(View.GONE, rows.getAdapter().getView(1, null, rows).findViewById(R.id.lblIsDefault).getVisibility());

		// The add button starts action 211 with IsModify false, and a row's edit icon starts
		// action 200004 with that row's receiver.
		list.findViewById(R.id.address_add_button).performClick();
		Intent add = shadowOf(list).getNextStartedActivityForResult().intent;
		assertEquals(211, ((ActionItem) add.getSerializableExtra("ActionItem")).actionId);
		assertFalse(add.getBooleanExtra("IsModify", true));
		rows.getAdapter().getView(1, null, rows).findViewById(R.id.imgAddressEdit).performClick();
		Intent detail = shadowOf(list).getNextStartedActivityForResult().intent;
		assertEquals(200004, ((ActionItem) detail.getSerializableExtra("ActionItem")).actionId);
		assertEquals("Bob", ((ReceiverInfo) detail.getSerializableExtra("ReceiverInfo")).name);

		// A receiver added without going through the list appears only after the form's result
		// (10003) is delivered, because that result makes the list reload; the wait covers the
		// reload's round trip.
		addReceiver("Cy", 11, 1102, 110202);
		shadowOf(list).receiveResult(add, 10003, new Intent());
		waitFor(() -> rows.getAdapter().getCount() == 3);

		// Tapping a row's select icon finishes the list with code 10002 and returns the chosen
		// receiver as the ReceiverInfo extra.
		rows.getAdapter().getView(2, null, rows).findViewById(R.id.imgAddressSelect).performClick();
		assertTrue(list.isFinishing());
		assertEquals(10002, shadowOf(list).getResultCode());
		assertEquals("Cy", ((ReceiverInfo) shadowOf(list).getResultIntent().getSerializableExtra("ReceiverInfo")).name);
	}

	@Test
	public void formChecksFieldsInOrderShowsRefusalThenSaves() throws Exception {
		// As the list's add button opens it.
		BaseActivity form = open(action(211).putExtra("IsModify", false).putExtra("IsFirst", false));
		// Save checks the fields in a fixed order and stops at the first empty one with its toast,
		// so the region is reported first.
		View save = form.findViewById(R.id.address_save_button);
		save.performClick();
		assertEquals(form.getString(R.string.address_region_required_toast), ShadowToast.getTextOfLatestToast());

		// A region pick comes back as a preCity list of province, city and district. The test
		// hands that list to the form as the picker's 10000 result instead of walking the picker.
		ArrayList<CityItem> places = new ArrayList<>();
		places.add(new CityItem(new JSONObject("{id:12,name:Eastvale}")));
		places.add(new CityItem(new JSONObject("{id:1202,name:Ashford}")));
		places.add(new CityItem(new JSONObject("{id:120202,name:Lakeside}")));
		form.findViewById(R.id.address_region_row).performClick();
		shadowOf(form).receiveResult(started(form), 10000, new Intent().putParcelableArrayListExtra("preCity", places));
		assertEquals("Ashford", text(form, R.id.address_city_text));

		// Each round clicks save, expects the toast for the next empty field, then fills that
		// field; the three arrays must stay in the form's check order.
		int[] fields = { R.id.address_street_edit, R.id.address_name_edit, R.id.address_mobile_edit, R.id.address_postcode_edit };
		int[] toasts = { R.string.address_street_required_toast, R.string.address_name_required_toast, R.string.address_mobile_required_toast, R.string.address_postcode_required_toast };
		String[] values = { "7 Quay Street", "Dee", "55-01", "200002" };
		for (int i = 0; i < fields.length; i++) {
			save.performClick();
			assertEquals(form.getString(toasts[i]), ShadowToast.getTextOfLatestToast());
			setText(form, fields[i], values[i]);
		}
		// With every field filled, the mobile value 55-01 gets past the empty checks but is
		// refused with an alert, and the form stays open.
		save.performClick();
		waitFor(() -> "The mobile number must be 6 to 15 digits.".equals(latestAlert()));
		assertFalse(form.isFinishing());

		setText(form, R.id.address_mobile_edit, "5550199");
		// An extension with an ampersand is saved whole.
		WeShopReceiverAddressAddView.getReceiverInfo((WeShopReceiverAddressAddView) form.contentLayout.getChildAt(0)).phoneExt = "12&13";
		save.performClick();
		waitFor(form::isFinishing);
		// A new receiver ends the form with 10003 and the saved ReceiverInfo. The server's list
		// must then hold that receiver first, with the full address built from the picked names
		// and the extension intact.
		assertEquals(10003, shadowOf(form).getResultCode());
		ReceiverInfo saved = (ReceiverInfo) shadowOf(form).getResultIntent().getSerializableExtra("ReceiverInfo");
		AddressListResult onServer = ApiRequest.getAddressList(host);
		assertEquals(saved.id, ((ReceiverInfo) onServer.receivers.get(0)).id);
		assertEquals("Eastvale Ashford Lakeside 7 Quay Street", ((ReceiverInfo) onServer.receivers.get(0)).fullAddress);
		assertEquals("12&13", ((ReceiverInfo) onServer.receivers.get(0)).phoneExt);
	}

	@Test
	public void detailEditsRefreshesAndMarksDefault() throws Exception {
		addReceiver("Ann", 11, 1101, 110101);
		addReceiver("Bob", 12, 1202, 120201);
		// The second receiver in the server's list is the one opened in the detail screen.
		ReceiverInfo bob = (ReceiverInfo) ApiRequest.getAddressList(host).receivers.get(1);
		// As a list row's edit opens it.
		BaseActivity detail = open(action(200004).putExtra("ReceiverInfo", bob));
		assertEquals("Ashford", text(detail, R.id.detail_city_text));
		assertEquals("12 Elm Road", text(detail, R.id.detail_address_text));

		// Edit starts the form in modify mode, and a modify save ends with 10001. Feeding that
		// result back makes the detail screen show the new name without another request.
		detail.findViewById(R.id.detail_edit_button).performClick();
		Intent edit = shadowOf(detail).getNextStartedActivityForResult().intent;
		BaseActivity form = open(edit);
		assertTrue(WeShopReceiverAddressAddView.isModifyMode((WeShopReceiverAddressAddView) form.contentLayout.getChildAt(0)));
		setText(form, R.id.address_name_edit, "Robert");
		form.findViewById(R.id.address_save_button).performClick();
		waitFor(form::isFinishing);
		assertEquals(10001, shadowOf(form).getResultCode());
		shadowOf(detail).receiveResult(edit, 10001, shadowOf(form).getResultIntent());
		assertEquals("Robert", text(detail, R.id.detail_name_text));

		// With the session cleared, the default button is refused with a sign-in alert. Restoring
		// the session lets the request go through, and the screen finishes with 10003.
		ApiUrls.loginString = "";
		detail.findViewById(R.id.detail_default_button).performClick();
		waitFor(() -> "Please sign in first.".equals(latestAlert()));
		ApiUrls.loginString = "address-session";
		detail.findViewById(R.id.detail_default_button).performClick();
		waitFor(detail::isFinishing);
		assertEquals(10003, shadowOf(detail).getResultCode());
		AddressListResult onServer = ApiRequest.getAddressList(host);
		// Making the second receiver the default removes the flag from the first, and the rename
		// saved by the form is on the server as well.
		assertFalse(((ReceiverInfo) onServer.receivers.get(0)).isDefault);
		assertTrue(((ReceiverInfo) onServer.receivers.get(1)).isDefault);
		assertEquals("Robert", ((ReceiverInfo) onServer.receivers.get(1)).name);
	}

	@Test
	public void cityPickerWalksProvinceCityDistrictBackToTheForm() throws Exception {
		BaseActivity form = open(action(211).putExtra("IsModify", false));
		// The picker is a chain of screens, one per level; each level is opened from the intent
		// the level above started.
		form.findViewById(R.id.address_region_row).performClick();
		Intent provincesIntent = started(form);
		BaseActivity provinces = open(provincesIntent);
		ListView rows = (ListView) provinces.findViewById(R.id.city_list);
		assertEquals(2, rows.getAdapter().getCount());

		rows.getAdapter().getView(0, null, rows).performClick();
		// The progress dialog stays up while the next level loads.
		assertTrue(WeShopSelectCityView.getProgressDialog((WeShopSelectCityView) provinces.contentLayout.getChildAt(0)).isShowing());
		Intent citiesIntent = started(provinces);
		BaseActivity cities = open(citiesIntent);
		ListView cityRows = (ListView) cities.findViewById(R.id.city_list);
		assertEquals(3, cityRows.getAdapter().getCount());
		cityRows.getAdapter().getView(1, null, cityRows).performClick();
		Intent districtsIntent = started(cities);
		BaseActivity districts = open(districtsIntent);
		ListView districtRows = (ListView) districts.findViewById(R.id.city_list);
		// Picking district row 3 finishes that level with 10000 and a result carrying the choices
		// of all three levels.
		districtRows.getAdapter().getView(3, null, districtRows).performClick();
		assertEquals(10000, shadowOf(districts).getResultCode());

		// Results pass back innermost first: each level's result intent goes to the screen that
		// started it, which then holds its own result for the level above, ending at the form.
		shadowOf(cities).receiveResult(districtsIntent, 10000, shadowOf(districts).getResultIntent());
		shadowOf(provinces).receiveResult(citiesIntent, 10000, shadowOf(cities).getResultIntent());
		shadowOf(form).receiveResult(provincesIntent, 10000, shadowOf(provinces).getResultIntent());
		assertEquals("Hillshire", text(form, R.id.address_province_text));
		assertEquals("Oakton", text(form, R.id.address_city_text));
		assertEquals("Riverside", text(form, R.id.address_district_text));
		ReceiverInfo receiver = WeShopReceiverAddressAddView.getReceiverInfo((WeShopReceiverAddressAddView) form.contentLayout.getChildAt(0));
		// The form keeps the picked district's id in its ReceiverInfo as well as showing the
		// names.
		assertEquals(110102, receiver.district);

		// A failed level load shows the server's message; closing it loads the level again.
		int[] calls = { 0 };
		// From here on, every area-list request returns a failure status with this message, and
		// calls counts the requests.
		server.route("/weshop/user/WsCityList", r -> {
			calls[0]++;
			return StubServer.status(false, "The area list is busy.");
		});
		// The click on province row 1 makes the first counted request; calls reaches 2 only if
		// closing the alert requests the level again.
		rows.getAdapter().getView(1, null, rows).performClick();
		waitFor(() -> "The area list is busy.".equals(latestAlert()));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		waitFor(() -> calls[0] == 2);
	}
}
