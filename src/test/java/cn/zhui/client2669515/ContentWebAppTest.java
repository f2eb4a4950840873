/*
 * Tests the web-app screen PhoneGap that action 703 opens: its splash ad, the ad image's cache
 * file, and a tap on the ad. start dispatches the action from a launcher activity and builds the
 * captured intent into PhoneGap. startUrl reads the last URL loaded into the app's web view and is
 * null while that view does not exist. The order checked is ad image first, then the app view, and
 * the start page only once the ad's time has run out on the main looper.
 */
package cn.zhui.client2669515;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiUrls;
import unnamed.ImageCompressor;

public class ContentWebAppTest extends AppTest {
	private PhoneGap start(BaseActivity launcher) {
		ActionItem item = new ActionItem();
		// Action 703 routes to PhoneGap; the dispatcher only starts an intent, which is captured
		// and built below.
		item.actionId = 703;
		item.url = "http://example.com/app/index.html";
		ActionDispatcher.dispatch(launcher, item, null);
		return Robolectric.buildActivity(PhoneGap.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
	}

	private static String startUrl(PhoneGap app) {
		// The app view is null until the ad phase ends, so polling callers get null instead of a
		// NullPointerException.
		return PhoneGap.getAppView(app) == null ? null : shadowOf(PhoneGap.getAppView(app)).getLastLoadedUrl();
	}

	@Test
	public void splashAdShowsItsImageHidesAfterItsTimeAndTheStartPageLoads() throws Exception {
		BaseActivity launcher = Robolectric.buildActivity(BaseActivity.class).setup().get();
		PhoneGap app = start(launcher);
		waitFor(() -> PhoneGap.getAdImage(app) != null && PhoneGap.getAdImage(app).getDrawable() != null);
		// While the ad is showing, nothing has been loaded into the app view yet.
		assertNull(startUrl(app));
		waitFor(() -> PhoneGap.getAppView(app) != null);
		assertEquals("PhoneGapZhuiPlugin", PhoneGap.getAppView(app).pluginManager.services.keySet().iterator().next());
		// Advances the main looper's clock by 3 s so the ad's delayed hide runs without real
		// waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		waitFor(() -> "http://example.com/app/index.html".equals(startUrl(app)));
		assertEquals(View.GONE, PhoneGap.getAdLayout(app).getVisibility());

		PhoneGap again = start(launcher);
		waitFor(() -> "http://example.com/app/index.html".equals(startUrl(again)));
		// A second start from the same launcher goes straight to the start page and never creates
		// an ad layout.
		assertNull(PhoneGap.getAdLayout(again));
	}

	/** On a 108 px wide screen the ad's 64 px image already has 60% of the width. */
	@Test
	@Config(qualifiers = "w108dp")
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void anAdImageAlreadyOfItsShownWidthIsShownAndCached() throws Exception {
		PhoneGap app = start(Robolectric.buildActivity(BaseActivity.class).setup().get());
		waitFor(() -> PhoneGap.getAdImage(app) != null && PhoneGap.getAdImage(app).getDrawable() != null);
		assertTrue(!((BitmapDrawable) PhoneGap.getAdImage(app).getDrawable()).getBitmap().isRecycled());
		String ad = ApiUrls.getBaseUrl(app, "/img/splash_ad.png");
		// The cache file name is "ZHUI_ICONCACHE_" plus the MD5 of the full ad URL from
		// ApiUrls.getBaseUrl, so the same call is used to find it.
		assertTrue(app.getFileStreamPath("ZHUI_ICONCACHE_" + ImageCompressor.md5(ad) + ".png").length() > 0);
	}

	@Test
	public void aTapOnTheAdOpensItsLink() throws Exception {
		BaseActivity launcher = Robolectric.buildActivity(BaseActivity.class).setup().get();
		PhoneGap app = start(launcher);
		waitFor(() -> PhoneGap.getAdImage(app) != null && PhoneGap.getAdImage(app).getDrawable() != null);
		PhoneGap.getAdImage(app).performClick();
		// The tap opens the ad's link through the WebUrl extra on a separate screen.
		Intent link = shadowOf(app).getNextStartedActivity();
		assertEquals("http://example.com/spring-sale.html", link.getStringExtra("WebUrl"));
		waitFor(() -> "http://example.com/app/index.html".equals(startUrl(app)));
		// The start page still loads after the tap, but unlike the timed path the ad layout is
		// left in place.
		assertNotNull(PhoneGap.getAdLayout(app));
	}
}
