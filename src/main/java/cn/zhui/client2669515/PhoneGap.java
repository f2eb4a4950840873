/*
 * onCreate sets an empty FrameLayout as content, creates two fresh latches, then fetches the "ad"
 * splash config on a worker thread and runs SplashAdTask on that same thread. A config with an
 * empty image URL becomes null; a failed fetch leaves the field as it was. The static accessors
 * give other classes the root, the ad views, the latches, the prefs helper and the app view.
 * initAppView must run before loadStartUrl, because it creates the view that loadStartUrl loads
 * into.
 */
package cn.zhui.client2669515;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import unnamed.ApiRequest;
import unnamed.PrefsHelper;
import unnamed.SplashAdTask;
import unnamed.SplashConfig;
import unnamed.SplashFadeTask;

/**
 * The web-app shell: shows the server's splash ad over the start (its image, hidden after its time
 * or on a tap, a tap on the image opening its link), registers the app's plugin on the web view,
 * then loads the intent's start "url".
 */
public class PhoneGap extends Activity {
	public Handler uiHandler = new Handler();
	/** The splash ad, or null when the server has none. */
	public SplashConfig adConfig;
	/**
	 * Static, so each onCreate replaces both latches for every reader; each opens after a single
	 * countDown.
	 */
	private static CountDownLatch adLoadLatch;
	private static CountDownLatch adCloseLatch;
	private PrefsHelper prefsHelper;
	private FrameLayout root;
	private LinearLayout adLayout;
	private ImageView adImage;
	private boolean adLoaded;
	private AppView appView;
	/**
	 * One instance for the activity's lifetime, so a post and a later removal can refer to the
	 * same Runnable.
	 */
	private Runnable hideAdTask = new SplashFadeTask(this);

	/** The web view of the web app, with the plugins its pages may call. */
	public static class AppView extends WebView {
		public PluginManager pluginManager = new PluginManager();

		public AppView(Context context) {
			super(context);
		}
	}

	/** The plugins by service name: the class that serves each. */
	public static class PluginManager {
		/**
		 * A second addService with the same name replaces the earlier class.
		 */
		public Map<String, String> services = new HashMap<String, String>();

		public void addService(String service, String className) {
			services.put(service, className);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		root = new FrameLayout(this);
		setContentView(root);
		adLoadLatch = new CountDownLatch(1);
		adCloseLatch = new CountDownLatch(1);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					adConfig = ApiRequest.getSplash(PhoneGap.this, "ad");
					if (adConfig.imageUrl.equals(""))
						adConfig = null;
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Runs even when the fetch failed, on this worker thread rather than the main
				// thread.
				new SplashAdTask(PhoneGap.this).run();
			}
		}).start();
	}

	public static void initAppView(PhoneGap activity) {
		activity.appView = new AppView(activity);
		activity.appView.getSettings().setJavaScriptEnabled(true);
		// Index 0 puts the web view beneath any child already in the root, so an ad layout added
		// earlier stays on top.
		activity.root.addView(activity.appView, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
	}

	public static void loadStartUrl(PhoneGap activity, String url) {
		activity.appView.loadUrl(url);
	}

	public static AppView getAppView(PhoneGap activity) {
		return activity.appView;
	}

	public static CountDownLatch getAdLoadLatch() {
		return adLoadLatch;
	}

	public static CountDownLatch getAdCloseLatch() {
		return adCloseLatch;
	}

	public static PrefsHelper getPrefsHelper(PhoneGap activity) {
		return activity.prefsHelper;
	}

	public static void setPrefsHelper(PhoneGap activity, PrefsHelper prefsHelper) {
		activity.prefsHelper = prefsHelper;
	}

	public static boolean isAdLoaded(PhoneGap activity) {
		return activity.adLoaded;
	}

	public static void setAdLoaded(PhoneGap activity, boolean loaded) {
		activity.adLoaded = loaded;
	}

	public static Runnable getHideAdTask(PhoneGap activity) {
		return activity.hideAdTask;
	}

	public static FrameLayout getRootLayout(PhoneGap activity) {
		return activity.root;
	}

	public static void setAdLayout(PhoneGap activity, LinearLayout layout) {
		activity.adLayout = layout;
	}

	public static LinearLayout getAdLayout(PhoneGap activity) {
		return activity.adLayout;
	}

	public static void setAdImage(PhoneGap activity, ImageView view) {
		activity.adImage = view;
	}

	public static ImageView getAdImage(PhoneGap activity) {
		return activity.adImage;
	}
}
