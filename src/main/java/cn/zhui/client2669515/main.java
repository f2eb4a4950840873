/*
 * The launch activity: it fetches the ClientConfig on a worker thread, then fills a category list
 * and an action grid from it on the UI thread. The splash shows only on a cold start; it hides
 * through a handler callback after the worker has waited for the splash latch to be counted down
 * or for ten seconds, or at once if the fetch fails. The static accessors expose the handler, the
 * latch, the hide runnable and views to outside code. An intent carrying RELOAD repeats the whole
 * load.
 */
package cn.zhui.client2669515;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiRequest;
import unnamed.CartCountTask;
import unnamed.CategoryItem;
import unnamed.ClientConfig;
import unnamed.ImageLoader;
import unnamed.MainItemClickListener;
import unnamed.MainListAdapter;
import unnamed.SplashIconLoadTask;

/**
 * The launcher: shows the splash while it loads the app's configuration from the server, then the
 * categories and the main list of actions. Back asks before it ends the app.
 */
public class main extends Activity {
	/**
	 * Static so that getHandler works without an instance; each onCreate replaces it with one on
	 * the main thread.
	 */
	private static Handler handler;
	/**
	 * load() replaces this latch on every run, and getSplashLatch always returns the current one.
	 */
	private static CountDownLatch splashLatch = new CountDownLatch(1);
	public ImageLoader imageLoader;
	private ClientConfig config;
	private View splashView;
	private ImageView splashIcon;
	/**
	 * Set through setSplashLoaded; while it is false the splash hides at once instead of after the
	 * configured show time.
	 */
	private boolean splashLoaded;
	private ListView categoryList;
	private GridView menuGrid;
	private MainListAdapter adapter;
	/**
	 * Always posted to the handler, so it runs on the UI thread.
	 */
	private final Runnable hideSplash = () -> splashView.setVisibility(View.GONE);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		handler = new Handler();
		imageLoader = new ImageLoader(this);
		splashView = findViewById(R.id.main_splash);
		splashIcon = findViewById(R.id.main_splash_icon);
		categoryList = findViewById(R.id.main_category_list);
		menuGrid = findViewById(R.id.main_menu_grid);
		categoryList.setOnItemClickListener(new MainItemClickListener(this));
		menuGrid.setOnItemClickListener(new MainItemClickListener(this));
		// The splash shows only if the application was not yet marked running; marking it now
		// stops later launches in the same process from showing it again.
		boolean showSplash = !MyApplication.isRunning(MyApplication.instance);
		MyApplication.setRunning(MyApplication.instance, true);
		splashView.setVisibility(showSplash ? View.VISIBLE : View.GONE);
		load();
		// The message's action opens only on a fresh launch, not when the activity is recreated
		// with saved state.
		if (savedInstanceState == null && getIntent().hasExtra("ZhuiType"))
			openMessage(getIntent());
	}

	/**
	 * Opens what the alarm's message announces (AlarmOpenListener): the action of ZID SCID, ActionID
	 * ZhuiType and SourceID ZhuiID, titled with the message.
	 */
	private void openMessage(Intent intent) {
		ActionItem item = new ActionItem();
		// Missing extras default to 0, so a missing ZhuiID becomes the source id "0".
		item.zid = intent.getIntExtra("SCID", 0);
		item.actionId = intent.getIntExtra("ZhuiType", 0);
		item.sourceId = String.valueOf(intent.getIntExtra("ZhuiID", 0));
		item.title = intent.getStringExtra("NewContent");
		ActionDispatcher.dispatch(this, item, null);
	}

	/**
	 * Loads the configuration off the UI thread. The splash hides when its icon has shown for the
	 * splash's time, or at once when the icon could not be had.
	 */
	private void load() {
		// A new latch for each load stops a reload from passing straight through a latch that is
		// already at zero.
		splashLatch = new CountDownLatch(1);
		new Thread(() -> {
			try {
				ClientConfig loaded = ApiRequest.getConfig(this);
				// The UI update is posted before the wait; show() counts the latch down itself
				// when there is no icon or the status failed.
				handler.post(() -> show(loaded));
				// Waits at most 10 seconds; the result of await is ignored, so a timeout hides the
				// splash just as a countdown does.
				splashLatch.await(10, TimeUnit.SECONDS);
				// The configured show time applies only if the icon loaded; with splashLoaded
				// false the delay is 0.
				handler.postDelayed(hideSplash, splashLoaded ? loaded.splash.showTime : 0);
			} catch (Exception e) {
				e.printStackTrace();
				handler.post(() -> {
					splashView.setVisibility(View.GONE);
					ActionDispatcher.showError(this, getString(R.string.network_error), null);
				});
			}
		}).start();
	}

	private void show(ClientConfig loaded) {
		config = loaded;
		// A failed status stops here: the latch is released so the splash can hide, and the lists
		// are left as they were.
		if (!config.status.success) {
			splashLatch.countDown();
			ActionDispatcher.showError(this, config.status.message, config.status);
			return;
		}
		MyApplication.appMode = config.appMode;
		// An empty icon URL leaves nothing to wait for, so the latch is released at once;
		// otherwise SplashIconLoadTask loads the icon along with the splash actions.
		if (config.splash.iconUrl.equals(""))
			splashLatch.countDown();
		else
			new SplashIconLoadTask(this, this, splashIcon, config.splash.actions).execute((Object[]) new String[] { ApiRequest.buildImageUrl(this, config.splash.iconUrl, 0, 0) });
		// Category titles keep the config's order; clicks on either list go to
		// MainItemClickListener.
		ArrayList titles = new ArrayList();
		for (Object category : config.categories)
			titles.add(((CategoryItem) category).title);
		categoryList.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, titles));
		adapter = new MainListAdapter(this, this, config.actions);
		menuGrid.setAdapter(adapter);
		// The cart count task gets the grid adapter only when the config turns the badge on.
		if (config.badge)
			new CartCountTask(this, null, adapter).execute();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Only an intent with RELOAD set to true fetches again; the splash view's visibility is
		// not changed here.
		if (intent.getBooleanExtra("RELOAD", false))
			load();
	}

	@Override
	public void onBackPressed() {
		new AlertDialog.Builder(this).setIcon(R.drawable.dialog_alert_icon).setTitle(R.string.dialog_notice_title).setMessage(R.string.exit_confirm_message)
				.setPositiveButton(R.string.prompt_dialog_button_exit, (dialog, which) -> {
					// Cleanup runs only when the user confirms, and before the activity finishes.
					MyApplication.instance.cleanup();
					finish();
				}).setNegativeButton(R.string.prompt_dialog_button_cancel, null).show();
	}

	public static ClientConfig getConfig(main activity) {
		return activity.config;
	}

	public static Handler getHandler() {
		return handler;
	}

	public static Runnable getHideSplashRunnable(main activity) {
		return activity.hideSplash;
	}

	public static GridView getMenuGrid(main activity) {
		return activity.menuGrid;
	}

	public static CountDownLatch getSplashLatch() {
		return splashLatch;
	}

	public static View getSplashView(main activity) {
		return activity.splashView;
	}

	public static boolean isBadgeEnabled(main activity) {
		// Reads config, so it must be called only after show() has stored one.
		return activity.config.badge;
	}

	public static void setSplashLoaded(main activity, boolean loaded) {
		activity.splashLoaded = loaded;
	}
}
