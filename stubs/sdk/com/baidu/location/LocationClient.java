/*
 * Stands in for the Baidu location SDK's LocationClient, the device's locator. While started, each
 * request reports one fix on the main thread: the position set by the system property
 * "location.fix", else by the app's string resource location_fix ("latitude,longitude,radius").
 * Without a setting there is no fix.
 */
package com.baidu.location;

import java.util.ArrayList;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LocationClient {
	private final Context context;
	private final ArrayList<BDLocationListener> listeners = new ArrayList<>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean started;

	public LocationClient(Context context) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	/**
	 * Only sets a flag, unlike the SDK, which starts its location service.
	 */
	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
	}

	public boolean isStarted() {
		return started;
	}

	public void requestLocation() {
		String fix = System.getProperty("location.fix");
		if (fix == null) {
			int id = context.getResources().getIdentifier("location_fix", "string", context.getPackageName());
			fix = id == 0 ? "" : context.getString(id);
		}
		String[] parts = fix.split(",");
		if (!started || parts.length < 3)
			return;
		BDLocation location = new BDLocation(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]), Float.parseFloat(parts[2]));
		handler.post(() -> {
			if (started)
				for (BDLocationListener listener : listeners)
					listener.onReceiveLocation(location);
		});
	}
}
