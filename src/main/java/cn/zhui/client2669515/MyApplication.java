package cn.zhui.client2669515;

import android.app.Application;

/** The app: the state its screens share. */
public class MyApplication extends Application {
	public static MyApplication instance;
	/** The number of items in the cart, as the server last said. */
	public static int cartCount;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	/** False once the map service has refused the map key. */
	public boolean mapKeyValid = true;
}
