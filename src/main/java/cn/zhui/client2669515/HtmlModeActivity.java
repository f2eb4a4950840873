/*
 * onCreate sets up the web view with JavaScript enabled. A background thread then fetches the icon
 * config and, on the main thread, hands the image to IconLoadTask, or counts the latch down at
 * once when there is no icon. The thread waits on the static latch, then on the main thread shows
 * the overlay for showDuration if iconLoaded was set, and loads the intent's url. The page
 * therefore loads only after the icon step is done. The many static accessors give code outside
 * the class the views, the touch state and the upload callback.
 */
package cn.zhui.client2669515;

import java.util.concurrent.CountDownLatch;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import unnamed.ApiRequest;
import unnamed.FadeOutRunnable;
import unnamed.HtmlModeHelper;
import unnamed.IconLoadTask;
import unnamed.SplashConfig;

/**
 * The HTML app: the intent's start "url" in a web view, shown under the server's icon (cached after
 * its first load) that fades after its time or opens its link on a tap; a tab bar and two floating
 * buttons (back, which asks before leaving the app, and the one that brings the tab bar).
 */
public class HtmlModeActivity extends Activity {
	public Handler handler = new Handler();
	public WebView webView;
	public SplashConfig iconConfig;
	public Options options = new Options();
	/**
	 * Static, so getLatch only reaches the latch of the latest activity; each onCreate replaces
	 * it.
	 */
	private static CountDownLatch latch;
	private View tabView;
	private View backButton;
	private View menuButton;
	private View overlayView;
	private ImageView iconView;
	private boolean iconLoaded;
	/**
	 * Posted after the icon's showDuration to end the overlay.
	 */
	private Runnable hideRunnable = new FadeOutRunnable(this);
	/**
	 * Pending upload callback, answered and then cleared in onActivityResult for request code 1.
	 */
	private ValueCallback uploadCallback;
	/**
	 * Touch tracking read and written through the static accessors: the last y position, and
	 * whether a touch is down, has moved or is dragging.
	 */
	private int lastY;
	private boolean touching;
	private boolean moved;
	private boolean dragging;

	/** How the app's page shows: autoHidePanel brings the floating buttons in place of the tab bar on a touch. */
	public static class Options {
		public boolean autoHidePanel = true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.html_mode_activity);
		webView = findViewById(R.id.html_web_view);
		tabView = findViewById(R.id.html_tab_bar);
		backButton = findViewById(R.id.html_back_button);
		menuButton = findViewById(R.id.html_menu_button);
		overlayView = findViewById(R.id.html_icon_overlay);
		iconView = findViewById(R.id.html_icon_image);
		// A missing extra keeps the default of true.
		options.autoHidePanel = getIntent().getBooleanExtra("autoHidePanel", true);
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps link loads inside this view instead of handing them to
		// another app.
		webView.setWebViewClient(new WebViewClient());
		new HtmlModeHelper(this);
		// Set before the thread starts, so getLatch hands out this load's latch.
		latch = new CountDownLatch(1);
		new Thread(new Runnable() {
			@Override
			public void run() {
				// A failed fetch leaves iconConfig null, which skips the icon below.
				try {
					iconConfig = ApiRequest.getSplash(HtmlModeActivity.this, "icon");
				} catch (Exception e) {
					e.printStackTrace();
				}
				handler.post(new Runnable() {
					@Override
					public void run() {
						// An empty imageUrl also means no icon. Only the no-icon branch counts
						// down here; with an icon, the latch waits for a countDown through
						// getLatch.
						if (iconConfig != null && !iconConfig.imageUrl.equals(""))
							new IconLoadTask(HtmlModeActivity.this, HtmlModeActivity.this, iconView, iconConfig.actionItems).execute(new String[] { iconConfig.imageUrl });
						else
							latch.countDown();
					}
				});
				try {
					// Waits off the main thread, so the UI is not blocked. If the thread is
					// interrupted it returns and the url is not loaded.
					latch.await();
				} catch (InterruptedException e) {
					return;
				}
				handler.post(new Runnable() {
					@Override
					public void run() {
						// iconLoaded is set through setIconLoaded; when it is false, the page
						// loads with no overlay.
						if (iconLoaded) {
							overlayView.setVisibility(View.VISIBLE);
							// showDuration is the delay in milliseconds before the hide runnable
							// runs.
							handler.postDelayed(hideRunnable, iconConfig.showDuration);
						}
						webView.loadUrl(getIntent().getStringExtra("url"));
					}
				});
			}
		}).start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 belongs to the upload picker. A cancel or missing data passes null, and
		// the callback is cleared so it is answered only once.
		if (requestCode == 1 && uploadCallback != null) {
			uploadCallback.onReceiveValue(data == null || resultCode != RESULT_OK ? null : data.getData());
			uploadCallback = null;
		}
	}

	public static CountDownLatch getLatch() {
		return latch;
	}

	public static void setIconLoaded(HtmlModeActivity activity, boolean loaded) {
		activity.iconLoaded = loaded;
	}

	public static Runnable getHideRunnable(HtmlModeActivity activity) {
		return activity.hideRunnable;
	}

	public static View getOverlayView(HtmlModeActivity activity) {
		return activity.overlayView;
	}

	public static View getTabView(HtmlModeActivity activity) {
		return activity.tabView;
	}

	public static View getBackButton(HtmlModeActivity activity) {
		return activity.backButton;
	}

	public static View getMenuButton(HtmlModeActivity activity) {
		return activity.menuButton;
	}

	public static int getMaxBottom(HtmlModeActivity activity) {
		return activity.getResources().getDisplayMetrics().heightPixels;
	}

	public static ValueCallback getUploadCallback(HtmlModeActivity activity) {
		return activity.uploadCallback;
	}

	public static void setUploadCallback(HtmlModeActivity activity, ValueCallback callback) {
		activity.uploadCallback = callback;
	}

	public static int getLastY(HtmlModeActivity activity) {
		return activity.lastY;
	}

	public static void setLastY(HtmlModeActivity activity, int y) {
		activity.lastY = y;
	}

	public static boolean isTouching(HtmlModeActivity activity) {
		return activity.touching;
	}

	public static void setTouching(HtmlModeActivity activity, boolean touching) {
		activity.touching = touching;
	}

	public static boolean hasMoved(HtmlModeActivity activity) {
		return activity.moved;
	}

	public static void setMoved(HtmlModeActivity activity, boolean moved) {
		activity.moved = moved;
	}

	public static boolean isDragging(HtmlModeActivity activity) {
		return activity.dragging;
	}

	public static void setDragging(HtmlModeActivity activity, boolean dragging) {
		activity.dragging = dragging;
	}
}
