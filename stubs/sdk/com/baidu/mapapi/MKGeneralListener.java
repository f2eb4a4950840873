/* Stands in for the Baidu map SDK's MKGeneralListener: hears the map manager's network and key state. */
package com.baidu.mapapi;

public interface MKGeneralListener {
	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}
