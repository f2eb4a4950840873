/*
 * Puts an action's list entries on a Baidu map and offers a button that shows the user's location.
 * init starts the map SDK with the key from resources, adds a new MapView to the inflated layout,
 * creates the location client and the "me" overlay, and gives the activity destroy, resume, save,
 * pause and restore callbacks so the map follows the activity's life. Drawing the markers is left
 * to MapInitRunnable, which is posted to the activity's handler only when some entry has both
 * coordinates; otherwise a message shows instead. Helper classes reach the map through static
 * accessors and the per-view selection, locating and restored state through the getters and
 * setters.
 */
package cn.zhui.client2669515.view;

import java.util.ArrayList;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.R;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;

import unnamed.ActionDispatcher;
import unnamed.ListData;
import unnamed.ListEntry;
import unnamed.LocateClickListener;
import unnamed.MapDestroyCallback;
import unnamed.MapGeneralListener;
import unnamed.MapInitRunnable;
import unnamed.MapItemOverlay;
import unnamed.MapLocationListener;
import unnamed.MapPauseCallback;
import unnamed.MapRestoreCallback;
import unnamed.MapResumeCallback;
import unnamed.MapSaveStateCallback;

/**
 * Shows a list's entries as markers on a map, with a button that locates the user. The map view
 * follows the host activity's life.
 */
public class CListMapView extends LinearLayout {
	/**
	 * Static, so one map is shared by every instance and each init replaces it with its own.
	 */
	private static MapView mapView;
	/**
	 * Static like mapView, and reached only through getPopupView and setPopupView.
	 */
	private static View popupView;
	private BaseActivity hostActivity;
	private ListData listResult;
	private MapController mapController;
	private MapItemOverlay itemOverlay;
	private ArrayList overlayItems = new ArrayList();
	/**
	 * -1 means no marker is selected.
	 */
	private int selectedIndex = -1;
	private View locateButton;
	private boolean locating, restored;
	private LocationClient locationClient;
	private LocationData locationData = new LocationData();
	private MyLocationOverlay locationOverlay;

	public CListMapView(Context context) {
		super(context);
	}

	/** Shows the list's entries that have a place; a list where none has one shows the message. */
	public void init(BaseActivity activity, ListData data) {
		hostActivity = activity;
		listResult = data;
		// The SDK manager is started before any MapView is created.
		new BMapManager(activity.getApplicationContext()).init(activity.getString(R.string.map_key), new MapGeneralListener());
		inflate(activity, R.layout.map_list, this);
		// Created in code and added to the map_container view from the inflated layout.
		mapView = new MapView(activity);
		((ViewGroup) findViewById(R.id.map_container)).addView(mapView);
		mapController = mapView.getController();
		locationOverlay = new MyLocationOverlay(mapView);
		locationClient = new LocationClient(activity);
		locationClient.registerLocationListener(new MapLocationListener(this));
		locateButton = findViewById(R.id.map_locate_button);
		locateButton.setOnClickListener(new LocateClickListener(this));
		// Each assignment replaces the activity's earlier callback of that kind.
		activity.destroyCallback = new MapDestroyCallback(this);
		activity.resumeCallback = new MapResumeCallback(this);
		activity.saveStateCallback = new MapSaveStateCallback(this);
		// Pause is handed over as a method reference; the other four are callback objects.
		activity.pauseCallback = new MapPauseCallback(this)::pause;
		activity.restoreCallback = new MapRestoreCallback(this);
		// MapInitRunnable centres the map on the first entry that has a place, so one must have one.
		for (Object entry : data.entries) {
			ListEntry place = (ListEntry) entry;
			// An entry counts only when both strings are non-empty; the first such entry ends the
			// search, so the setup is posted once at most.
			if (!place.detail.mapItem.latitude.equals("") && !place.detail.mapItem.longitude.equals("")) {
				activity.handler.post(new MapInitRunnable(this));
				return;
			}
		}
		// Reached when no entry has both coordinates, including an empty list; the map stays in
		// the layout with no markers.
		ActionDispatcher.showMessage(activity, activity.getString(R.string.map_no_place), null);
	}

	public static MapView getMapView() {
		return mapView;
	}

	public static View getPopupView() {
		return popupView;
	}

	public static void setPopupView(View view) {
		popupView = view;
	}

	public static BaseActivity getHostActivity(CListMapView view) {
		return view.hostActivity;
	}

	public static ListData getListResult(CListMapView view) {
		return view.listResult;
	}

	public static Handler getHandler(CListMapView view) {
		return view.hostActivity.handler;
	}

	public static MapController getMapController(CListMapView view) {
		return view.mapController;
	}

	public static MapItemOverlay getItemOverlay(CListMapView view) {
		return view.itemOverlay;
	}

	public static void setItemOverlay(CListMapView view, MapItemOverlay overlay) {
		view.itemOverlay = overlay;
	}

	public static ArrayList getOverlayItems(CListMapView view) {
		return view.overlayItems;
	}

	public static int getSelectedIndex(CListMapView view) {
		return view.selectedIndex;
	}

	public static void setSelectedIndex(CListMapView view, int index) {
		view.selectedIndex = index;
	}

	public static View getLocateButton(CListMapView view) {
		return view.locateButton;
	}

	public static boolean isLocating(CListMapView view) {
		return view.locating;
	}

	public static void setLocating(CListMapView view, boolean locating) {
		view.locating = locating;
	}

	public static boolean isRestored(CListMapView view) {
		return view.restored;
	}

	public static void setRestored(CListMapView view, boolean restored) {
		view.restored = restored;
	}

	public static LocationClient getLocationClient(CListMapView view) {
		return view.locationClient;
	}

	public static LocationData getLocationData(CListMapView view) {
		return view.locationData;
	}

	public static MyLocationOverlay getLocationOverlay(CListMapView view) {
		return view.locationOverlay;
	}

	/** Puts the "me" layer on the map, once. */
	public static void prepareLocation(CListMapView view) {
		// Checking first means repeated calls add the overlay only once.
		if (!mapView.getOverlays().contains(view.locationOverlay))
			mapView.getOverlays().add(view.locationOverlay);
	}
}
