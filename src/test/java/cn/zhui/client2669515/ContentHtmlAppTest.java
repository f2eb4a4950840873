/*
 * Tests the HTML app screen, which is reached by dispatching action 702 with a start URL from a
 * plain BaseActivity. They check that the start page loads under an overlay with the app icon, and
 * that the icon is cached as a file named from its URL's md5. The overlay hides after a while, a
 * tap on the icon opens its link, and the floating button tells a tap from a drag. Back either
 * moves back in the web history or asks before the app is left.
 */
package cn.zhui.client2669515;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiUrls;
import unnamed.ImageCompressor;

public class ContentHtmlAppTest extends AppTest {
	private HtmlModeActivity start() {
		BaseActivity launcher = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionItem item = new ActionItem();
		item.actionId = 702;
		item.url = "http://example.com/html/index.html";
		ActionDispatcher.dispatch(launcher, item, null);
		// getNextStartedActivity consumes the intent that the dispatch started, so each call to
		// start() needs its own launcher.
		return Robolectric.buildActivity(HtmlModeActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
	}

	private static void tap(View v) {
		// Both events sit at (0, 0) with zero times. Only their order makes this a tap.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	@Test
	public void startPageLoadsUnderItsCachedIconThatFadesAndBackAsksBeforeExit() throws Exception {
		HtmlModeActivity app = start();
		waitFor(() -> "http://example.com/html/index.html".equals(shadowOf(app.webView).getLastLoadedUrl()));
		View overlay = HtmlModeActivity.getOverlayView(app);
		assertEquals(View.VISIBLE, overlay.getVisibility());
		String icon = ApiUrls.getBaseUrl(app, "/img/app_icon.png");
		// The cache file lives in the app's files directory under "ZHUI_ICONCACHE_", the md5 of
		// the icon's full URL and ".png".
		assertTrue(app.getFileStreamPath("ZHUI_ICONCACHE_" + ImageCompressor.md5(icon) + ".png").exists());
		// Moving the clock on by 3000 ms must be enough for the overlay to be gone.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertEquals(View.GONE, overlay.getVisibility());

		// A touch on the page hides the tab view.
		app.webView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertEquals(View.GONE, HtmlModeActivity.getTabView(app).getVisibility());
		// With history available, back calls goBack once. Without history, it shows the exit
		// confirmation instead.
		shadowOf(app.webView).setCanGoBack(true);
		tap(HtmlModeActivity.getBackButton(app));
		assertEquals(1, shadowOf(app.webView).getGoBackInvocations());
		shadowOf(app.webView).setCanGoBack(false);
		tap(HtmlModeActivity.getBackButton(app));
		AlertDialog exit = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals(app.getString(R.string.exit_app_confirm_message), shadowOf(exit).getMessage().toString());
		// The negative button closes the dialog and leaves the activity running.
		exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(!exit.isShowing() && !app.isFinishing());

		// A tap on the menu button shows the tab view again.
		tap(HtmlModeActivity.getMenuButton(app));
		assertEquals(View.VISIBLE, HtmlModeActivity.getTabView(app).getVisibility());
	}

	/** On a 108 px wide screen the icon's 64 px image already has 60% of the width. */
	@Test
	@Config(qualifiers = "w108dp")
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void anIconAlreadyOfItsShownWidthIsShownAndCached() throws Exception {
		HtmlModeActivity app = start();
		waitFor(() -> shadowOf(app.webView).getLastLoadedUrl() != null);
		// The shown bitmap must still be usable, and the cached file must be non-empty, even
		// though no scaling was needed.
		assertTrue(!((BitmapDrawable) ((ImageView) app.findViewById(R.id.html_icon_image)).getDrawable()).getBitmap().isRecycled());
		String icon = ApiUrls.getBaseUrl(app, "/img/app_icon.png");
		assertTrue(app.getFileStreamPath("ZHUI_ICONCACHE_" + ImageCompressor.md5(icon) + ".png").length() > 0);
	}

	@Test
	public void aDragOfTheButtonIsNoTap() throws Exception {
		HtmlModeActivity app = start();
		waitFor(() -> shadowOf(app.webView).getLastLoadedUrl() != null);
		app.webView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		View button = HtmlModeActivity.getMenuButton(app);
		// The 40 px move between down and up turns this into a drag. The tab view stays hidden,
		// and the button stays on screen.
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 40, 0));
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 40, 0));
		assertEquals(View.GONE, HtmlModeActivity.getTabView(app).getVisibility());
		assertEquals(View.VISIBLE, button.getVisibility());
	}

	@Test
	public void aTapOnTheIconOpensItsLink() throws Exception {
		HtmlModeActivity app = start();
		waitFor(() -> shadowOf(app.webView).getLastLoadedUrl() != null);
		// The click must start a screen with the icon's link in the "WebUrl" extra and hide the
		// overlay as well.
		app.findViewById(R.id.html_icon_image).performClick();
		assertEquals("http://example.com/about.html", shadowOf(app).getNextStartedActivity().getStringExtra("WebUrl"));
		assertEquals(View.GONE, HtmlModeActivity.getOverlayView(app).getVisibility());
	}
}
