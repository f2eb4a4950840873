/*
 * Stands in for the Baidu map SDK's BMapManager, which checks the map key before maps show and tells
 * the listener the permission state: 0 for an accepted key, 300 (the SDK's permission denied) for a
 * refused one. Here an empty key is refused.
 */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	public BMapManager(Context context) {
	}

	public boolean init(String key, MKGeneralListener listener) {
		// Only emptiness here; the SDK verifies keys with its server.
		if (key == null || key.equals("")) {
			listener.onGetPermissionState(300);
			return false;
		}
		listener.onGetPermissionState(0);
		return true;
	}
}
