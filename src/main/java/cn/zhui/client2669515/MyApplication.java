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

	/** Whether a user is signed in; logging out clears it. */
	public static boolean isLoggedIn;
}
