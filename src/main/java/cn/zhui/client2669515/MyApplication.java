/*
 * Holds the process-wide state: the static instance set in onCreate, static flags and counters the
 * screens read and write, and the WeChat API object. At start it loads the stored login string
 * into ApiUrls.loginString.
 */
package cn.zhui.client2669515;

import android.app.Application;

import com.tencent.mm.sdk.openapi.IWXAPI;

import unnamed.ApiUrls;
import unnamed.ApplicationExitRunnable;

/** The app: the state its screens share. */
public class MyApplication extends Application {
	/**
	 * Set in onCreate, which runs before any activity of the process is created; null until then.
	 */
	public static MyApplication instance;
	/** The number of items in the cart, as the server last said. */
	public static int cartCount;
	/** The main screen's mode from the configuration (26: the list with badges). */
	public static int appMode;
	/**
	 * Starts false in every process; nothing in this class sets it from storage.
	 */
	public static boolean isLoggedIn;
	/** Whether the item page's review prompt was shown in this run. */
	public static boolean reviewShown;
	/** Whether the app has shown its splash in this run. */
	private boolean running;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// The session stored at sign-in goes with every request of this run.
		ApiUrls.loginString = getSharedPreferences("login", MODE_PRIVATE).getString("loginstr", "");
	}

	public static boolean isRunning(MyApplication app) {
		return app.running;
	}

	public static void setRunning(MyApplication app, boolean running) {
		app.running = running;
	}

	/** Ends the run: the next start shows the splash again. */
	public void cleanup() {
		// Runs the exit task directly on the calling thread instead of posting it.
		new ApplicationExitRunnable(this).run();
	}

	/** False once the map service has refused the map key. */
	public boolean mapKeyValid = true;

	/** The WeChat API that shares links. */
	public static IWXAPI wxApi = new IWXAPI();
}
