/*
 * Checks the map list screen: the list is loaded straight from the API, handed to a BaseActivity
 * in its intent, and the map view, its marker overlay, the marker popup, the card screen and the
 * locate button are then worked directly. The controller field keeps the activity's lifecycle in
 * the test's hands for the pause, recreate and destroy checks. The location.fix system property
 * gives the location client a position and is cleared after each test.
 */
package cn.zhui.client2669515;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.function.Consumer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import cn.zhui.client2669515.view.CListMapView;
import unnamed.ActionItem;
import unnamed.ApiRequest;
import unnamed.ListData;
import unnamed.MapGeneralListener;

public class MapTest extends AppTest {
	private ActivityController<BaseActivity> controller;

	/** Opens the list of the source as the list task does for an action of view type 10. */
	private BaseActivity openMap(String sourceId) throws Exception {
		return openMap(sourceId, data -> {});
	}

	/** The same, with the loaded list changed first. */
	private BaseActivity openMap(String sourceId, Consumer<ListData> change) throws Exception {
		ActionItem item = new ActionItem();
		item.actionId = 261;
		item.viewType = 10;
		item.sourceId = sourceId;
		// Loads the list synchronously on the test thread, so the activity starts with its data
		// already in the intent and needs no dispatch.
		ListData data = ApiRequest.loadList(RuntimeEnvironment.getApplication(), item, "", 1, 0, false);
		// The change runs before the intent is built, so the screen only ever sees the changed
		// list.
		change.accept(data);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ListInfo", data).putExtra("ActionItem", item);
		controller = Robolectric.buildActivity(BaseActivity.class, intent).setup();
		// Idling once lets anything posted during setup run before the asserts.
		shadowOf(Looper.getMainLooper()).idle();
		return controller.get();
	}

	private static CListMapView mapOf(BaseActivity activity) {
		// Relies on the map view being the first child of the content layout.
		return (CListMapView) activity.contentLayout.getChildAt(0);
	}

	@After
	public void clearFix() {
		// Cleared so a position set by one test can't reach the next test's location client.
		System.clearProperty("location.fix");
	}

	@Test
	public void mapActionShowsPlacesAsMarkersAndCentresOnThem() throws Exception {
		openMap("places");
		MapView map = CListMapView.getMapView();
		// Two markers for the two places; the centre is the first place, in microdegrees 31.25 and
		// 121.5.
		assertEquals(2, ((ItemizedOverlay) map.getOverlays().get(0)).size());
		assertEquals(31250000, map.getMapCenter().getLatitudeE6());
		assertEquals(121500000, map.getMapCenter().getLongitudeE6());
	}

	@Test
	public void mapCentresOnTheFirstEntryWithAPlace() throws Exception {
		// The entry without a place ("Online shop") comes first.
		openMap("places", data -> data.entries.add(0, data.entries.remove(1)));
		// The placeless entry now at index 0 gets no marker, so there are still 2, and centring
		// skips to the next entry that has a place.
		MapView map = CListMapView.getMapView();
		assertEquals(2, ((ItemizedOverlay) map.getOverlays().get(0)).size());
		assertEquals(31250000, map.getMapCenter().getLatitudeE6());
	}

	@Test
	public void acceptedMapKeyShowsNoErrorARefusedOneDoes() throws Exception {
		openMap("places");
		// The key check made during setup passed: no toast, and mapKeyValid is true.
		assertNull(ShadowToast.getTextOfLatestToast());
		assertTrue(MyApplication.instance.mapKeyValid);
		// A second init is answered as refused, and the MapGeneralListener reacts by showing the
		// service-error toast and clearing mapKeyValid.
		new BMapManager(RuntimeEnvironment.getApplication()).init("", new MapGeneralListener());
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.map_service_error_toast), ShadowToast.getTextOfLatestToast());
		assertFalse(MyApplication.instance.mapKeyValid);
	}

	@Test
	public void listWithoutPlacesShowsTheMessage() throws Exception {
		BaseActivity activity = openMap("topics");
		// The topics list has no entry with a place, so the screen shows a dialog with the
		// no-place message instead of markers.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.map_no_place), shadowOf(dialog).getMessage().toString());
	}

	/** Taps the Park shop marker twice, as the user does to open its card, and opens the card. */
	private MapCardActivity openParkCard() throws Exception {
		BaseActivity activity = openMap("places");
		MapView map = CListMapView.getMapView();
		ItemizedOverlay markers = (ItemizedOverlay) map.getOverlays().get(0);
		// The Park shop marker's point in microdegrees; onTap hits the item at that point.
		GeoPoint park = new GeoPoint(31125000, 121375000);
		// The first tap only opens the popup with the place's name; a second tap on the same
		// marker starts the card screen.
		markers.onTap(park, map);
		assertEquals(View.VISIBLE, CListMapView.getPopupView().getVisibility());
		assertEquals("Park shop", ((TextView) CListMapView.getPopupView().findViewById(R.id.position)).getText().toString());
		markers.onTap(park, map);
		Intent card = shadowOf(activity).getNextStartedActivity();
		assertEquals(MapCardActivity.class.getName(), card.getComponent().getClassName());
		// The card is built from the recorded intent, and idling runs the work it posts.
		MapCardActivity cardActivity = Robolectric.buildActivity(MapCardActivity.class, card).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return cardActivity;
	}

	@Test
	public void tapOnMarkerOpensItsCard() throws Exception {
		MapCardActivity card = openParkCard();
		assertEquals("Park shop", ((TextView) card.findViewById(R.id.item_title_text)).getText().toString());
		assertEquals("8 Park Lane", ((TextView) card.findViewById(R.id.map_card_address_text)).getText().toString());
		assertEquals("1.5 km", ((TextView) card.findViewById(R.id.map_card_distance_text)).getText().toString());
		assertEquals("021-5550102", ((TextView) card.findViewById(R.id.map_card_phone_text)).getText().toString());
		assertEquals("Park shop", card.toolbar.title.getText().toString());
		ImageView image = (ImageView) card.findViewById(R.id.map_card_image);
		// Polls up to 50 times, 100 ms apart, until the image is no longer the default bitmap.
		for (int i = 0; i < 50 && ((BitmapDrawable) image.getDrawable()).getBitmap() == card.defaultImage; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The shown bitmap's height must match the card's image height.
		assertEquals(MapCardActivity.getImageHeight(card), ((BitmapDrawable) image.getDrawable()).getBitmap().getHeight());
	}

	@Test
	public void phonePanelDialsTheNumber() throws Exception {
		MapCardActivity card = openParkCard();
		card.findViewById(R.id.map_card_call_panel).performClick();
		Intent dial = shadowOf(card).getNextStartedActivity();
		// ACTION_DIAL only opens the dialer with the number filled in, so no call starts without
		// the user.
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:021-5550102", dial.getDataString());
	}

	@Test
	public void locateMovesMeAndMapToTheFixAndSecondTapStops() throws Exception {
		// The first value, 31.5, comes back as the location's latitude and as the map's new
		// centre.
		System.setProperty("location.fix", "31.5,121.25,40");
		BaseActivity activity = openMap("places");
		CListMapView view = mapOf(activity);
		View locate = activity.findViewById(R.id.map_locate_button);
		locate.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The first tap starts the location client, adds the my-location overlay, centres on the
		// position and switches the button to its on drawable; the second tap stops the client and
		// switches back.
		assertTrue(CListMapView.getLocationClient(view).isStarted());
		assertEquals(31.5, CListMapView.getLocationOverlay(view).getMyLocation().latitude, 0);
		assertTrue(CListMapView.getMapView().getOverlays().contains(CListMapView.getLocationOverlay(view)));
		assertEquals(31500000, CListMapView.getMapView().getMapCenter().getLatitudeE6());
		assertEquals(R.drawable.map_locate_on_button, shadowOf(locate.getBackground()).getCreatedFromResId());
		locate.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(CListMapView.getLocationClient(view).isStarted());
		assertEquals(R.drawable.map_locate_off_button, shadowOf(locate.getBackground()).getCreatedFromResId());
	}

	@Test
	public void restoredMapKeepsItsSavedCentre() throws Exception {
		System.setProperty("location.fix", "31.5,121.25,40");
		BaseActivity activity = openMap("places");
		activity.findViewById(R.id.map_locate_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// recreate saves and restores through instance state; the centre stays at the located 31.5
		// instead of going back to the places centre of 31.25.
		controller.recreate();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(31500000, CListMapView.getMapView().getMapCenter().getLatitudeE6());
	}

	@Test
	public void mapFollowsItsHostAndDestroyStopsLocating() throws Exception {
		BaseActivity activity = openMap("places");
		CListMapView view = mapOf(activity);
		MapView map = CListMapView.getMapView();
		// Pause and resume reach the map view through its host.
		controller.pause();
		assertTrue(map.isPaused());
		controller.resume();
		assertFalse(map.isPaused());
		Bundle state = new Bundle();
		controller.saveInstanceState(state);
		// Saved state keeps the centre under map.center, latitude in microdegrees first.
		assertEquals(31250000, state.getIntArray("map.center")[0]);
		activity.findViewById(R.id.map_locate_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Destroying the host while locating must stop the client and destroy the map.
		controller.pause().stop().destroy();
		assertFalse(CListMapView.getLocationClient(view).isStarted());
		assertTrue(map.isDestroyed());
	}
}
