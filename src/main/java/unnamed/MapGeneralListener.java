/*
 * Reports map service problems to the user. Every network-state callback and every refused
 * permission state is logged and shown as a long toast from the application context.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2669515.MyApplication;

import com.baidu.mapapi.MKGeneralListener;

public final class MapGeneralListener implements MKGeneralListener {

	@Override
	public final void onGetNetworkState(int error) {
        ApiRequest.log("MyGeneralListener", "onGetNetworkState error is "+ error);
        Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.map_service_error_toast), Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onGetPermissionState(int error) {
		ApiRequest.log("MyGeneralListener", "onGetPermissionState error is "+ error);
		// 0 means the key was accepted; any other state is a refusal.
		if (error != 0) {
			Toast.makeText(MyApplication.instance.getApplicationContext(),
					MyApplication.instance.getString(R.string.map_service_error_toast), Toast.LENGTH_LONG).show();
			// A refused key also sets mapKeyValid on the application to false, while network
			// errors leave it unchanged.
			MyApplication.instance.mapKeyValid = false;
		}
	}

}
