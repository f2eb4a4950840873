/*
 * Walks the in-app web screen that action 701 opens in a single scenario. It covers the URL loaded
 * into InnerWebView's WebView, the toolbar title after a page finishes, the back and reload
 * buttons, and the floating menu that touches show and drags move. It then follows the file
 * chooser round trip and ends with back on a page without history finishing the activity.
 * ShadowWebView records loads, goBack and reload calls instead of running a browser, so the test
 * calls the WebViewClient and WebChromeClient callbacks itself.
 */
package cn.zhui.client2669515;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;

import cn.zhui.client2669515.view.InnerWebView;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;

public class ContentWebTest extends AppTest {
	@Test
	public void urlActionLoadsNavigatesShowsTitleDragsAndUploadsAFile() {
		BaseActivity launcher = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionItem item = new ActionItem();
		item.actionId = 701;
		item.url = "http://example.com/page.html";
		item.title = "Web";
		ActionDispatcher.dispatch(launcher, item, null);
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
		InnerWebView view = (InnerWebView) activity.contentLayout.getChildAt(0);
		ShadowWebView web = shadowOf(view.webView);
		assertEquals("http://example.com/page.html", web.getLastLoadedUrl());

		// The shadow never finishes a page on its own, so onPageFinished is called directly; the
		// title update is posted, hence the idle.
		web.getWebViewClient().onPageFinished(view.webView, "http://example.com/page.html");
		ShadowLooper.idleMainLooper();
		// The toolbar shows the title the view stored in OrgTitle.
		assertEquals(view.OrgTitle, activity.toolbar.title.getText().toString());

		// With history present, the toolbar back button calls goBack instead of closing; the end
		// of the test reverses this.
		web.setCanGoBack(true);
		activity.findViewById(R.id.web_toolbar_back_button).performClick();
		assertEquals(1, web.getGoBackInvocations());
		activity.findViewById(R.id.web_reload_button).performClick();
		assertEquals(1, web.getReloadInvocations());

		View menu = view.menu;
		// Any touch on the page hides the toolbar and shows the floating menu.
		view.webView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertEquals(View.GONE, view.toolbar.getVisibility());
		assertEquals(View.VISIBLE, menu.getVisibility());
		// Idling lets the menu be laid out, so getTop gives its real position before the drag.
		ShadowLooper.idleMainLooper();
		int top = menu.getTop();
		// Dragging from y=500 to y=400 moves the menu and the goback button up 100 px, e.g. a top
		// of 300 becomes 200; the toolbar stays hidden.
		menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 500, 0));
		menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 400, 0));
		menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 400, 0));
		assertEquals(top - 100, menu.getTop());
		assertEquals(top - 100, view.goback.getTop());
		assertEquals(View.GONE, view.toolbar.getVisibility());
		// Down and up at one point with no move counts as a tap: the toolbar returns and goback
		// hides.
		menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		assertEquals(View.VISIBLE, view.toolbar.getVisibility());
		assertEquals(View.GONE, view.goback.getVisibility());

		// A one-element array lets the anonymous callback hand its value back to the test.
		Uri[][] chosen = new Uri[1][];
		web.getWebChromeClient().onShowFileChooser(view.webView, new ValueCallback<Uri[]>() {
			@Override
			public void onReceiveValue(Uri[] value) {
				chosen[0] = value;
			}
		}, null);
		Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// Returning a picked file delivers it to the callback and clears mUploadMessage.
		shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://files/photo.png")));
		assertEquals("content://files/photo.png", chosen[0][0].toString());
		assertNull(view.mUploadMessage);

		// With no history left, back finishes the activity.
		web.setCanGoBack(false);
		activity.findViewById(R.id.web_toolbar_back_button).performClick();
		assertTrue(activity.isFinishing());
	}
}
