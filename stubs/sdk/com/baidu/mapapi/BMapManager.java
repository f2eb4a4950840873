/*
 * Stands in for the Baidu map SDK's BMapManager, which checks the map key before maps show. Here an
 * empty key is refused: the listener hears permission state 0.
 */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	public BMapManager(Context context) {
	}

	public boolean init(String key, MKGeneralListener listener) {
		if (key == null || key.equals("")) {
			listener.onGetPermissionState(0);
			return false;
		}
		return true;
	}
}
