/*
 * Exercises the share screen reached from a content page: each test builds ShareActivity, picks a
 * row of its three-row list and checks what follows. The possible outcomes are a WeChat request
 * recorded on MyApplication.wxApi, a started result screen carrying ActionData, or an alert
 * dialog's message. IWXAPI.installed is a static flag shared by all tests, so the one test that
 * clears it relies on the @After method to set it back. Before each pick the tests null out
 * wxApi.lastRequest, so the wait after the pick sees only the request that pick produced.
 */
package cn.zhui.client2669515;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import org.json.JSONObject;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;

import unnamed.ActionData;
import unnamed.ActionItem;
import unnamed.ApiRequest;

public class ContentShareTest extends AppTest {
	/**
	 * Runs after every test, so the cleared flag from weChatNotInstalledIsSaid cannot leak into
	 * whichever test runs next.
	 */
	@After
	public void installWeChat() {
		IWXAPI.installed = true;
	}

	/** The share screen as the content page's Share button opens it. */
	private ShareActivity openFromContent(String imageUrl) throws Exception {
		ActionItem item = new ActionItem();
		item.sourceId = "101";
		// The page carries the item and page info from ApiRequest.getPage for source "101"; the
		// title asserted below comes from that page.
		Intent page = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item)
				.putExtra("HtmlPageInfo", ApiRequest.getPage(RuntimeEnvironment.getApplication(), 0, 0, "101", "", 1, 0, "", "", 440, item, false));
		BaseActivity content = Robolectric.buildActivity(BaseActivity.class, page).setup().get();
		content.findViewById(R.id.content_share_button).performClick();
		// The button only starts an intent; it is captured here and built into a real
		// ShareActivity below, optionally with an added image.
		Intent share = shadowOf(content).getNextStartedActivity();
		assertEquals("Spring Tea Picking", share.getStringExtra("Title"));
		// A null imageUrl leaves the intent exactly as the button built it.
		if (imageUrl != null)
			share.putExtra("ImageUrl", imageUrl);
		return Robolectric.buildActivity(ShareActivity.class, share).setup().get();
	}

	private static void pick(ShareActivity activity, int position) {
		ListView list = (ListView) activity.findViewById(R.id.share_list);
		// The shadow's click fires the item-click listener by adapter position, without the row
		// having to be laid out.
		shadowOf(list).performItemClick(position);
	}

	private static String message() throws InterruptedException {
		// ProgressDialog is an AlertDialog subclass, so waiting until the latest dialog is not one
		// skips the loading dialog and returns the first real message.
		waitFor(() -> ShadowAlertDialog.getLatestDialog() != null && !(ShadowAlertDialog.getLatestDialog() instanceof ProgressDialog));
		return shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString();
	}

	@Test
	public void friendsAndTimelineSendTheLinkThroughWeChat() throws Exception {
		ShareActivity activity = openFromContent(null);
		ListView list = (ListView) activity.findViewById(R.id.share_list);
		// Three rows: 0 and 1 send through WeChat (friends, timeline) and 2 shares to the site, as
		// every later pick assumes.
		assertEquals(3, list.getAdapter().getCount());
		assertEquals(activity.getString(R.string.share_timeline), ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.share_item_label_text)).getText());

		MyApplication.wxApi.lastRequest = null;
		pick(activity, 0);
		waitFor(() -> MyApplication.wxApi.lastRequest != null);
		SendMessageToWX.Req sent = MyApplication.wxApi.lastRequest;
		// Position 0 sends scene 0; the timeline pick below expects scene 1.
		assertEquals(0, sent.scene);
		assertEquals("Spring Tea Picking", sent.message.title);
		assertTrue(sent.message.mediaObject.webpageUrl.endsWith("/content/ContentShow.aspx?sourceid=101"));
		// A successful send also starts a screen whose ActionData reports success, and the share
		// screen finishes.
		Intent result = shadowOf(activity).getNextStartedActivity();
		assertTrue(((ActionData) result.getSerializableExtra("ApiFormShowList")).status.success);
		assertTrue(activity.isFinishing());

		// This round passes an image on the stub server, so the timeline message must carry
		// downloaded thumbnail bytes.
		ShareActivity timeline = openFromContent(server.baseUrl() + "/img/tea_101.png");
		MyApplication.wxApi.lastRequest = null;
		pick(timeline, 1);
		waitFor(() -> MyApplication.wxApi.lastRequest != null);
		assertEquals(1, MyApplication.wxApi.lastRequest.scene);
		assertNotNull(MyApplication.wxApi.lastRequest.message.thumbData);
	}

	@Test
	public void anImageUrlWithItsOwnQueryGoesWholeToTheServerAndWeChat() throws Exception {
		String image = server.baseUrl() + "/img/tea_101.png?w=100&h=100";
		ShareActivity activity = openFromContent(image);
		MyApplication.wxApi.lastRequest = null;
		pick(activity, 0);
		// Both the request and the started screen are asserted below, so the wait covers both
		// rather than whichever appears first.
		waitFor(() -> MyApplication.wxApi.lastRequest != null && shadowOf(activity).peekNextStartedActivity() != null);
		assertNotNull(MyApplication.wxApi.lastRequest.message.thumbData);
		ActionData shared = (ActionData) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ApiFormShowList");
		// The whole URL, query "?w=100&h=100" included, must reach the server unchanged; it comes
		// back as the first row's iconUrl.
		assertEquals(image, new JSONObject((String) shared.rows.get(0)).getString("iconUrl"));
	}

	@Test
	public void weChatNotInstalledIsSaid() throws Exception {
		IWXAPI.installed = false;
		ShareActivity activity = openFromContent(null);
		// Row 1 is a WeChat target, so the installed check fires and its message is shown instead
		// of a request.
		pick(activity, 1);
		assertEquals(activity.getString(R.string.share_wechat_not_installed_message), message());
	}

	@Test
	public void theServersRefusalIsShown() throws Exception {
		ActionItem item = new ActionItem();
		item.sourceId = "102";
		// Built by hand with an empty Title so the server receives an untitled share and refuses
		// it.
		Intent share = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class).putExtra("ActionItem", item).putExtra("Title", "");
		ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, share).setup().get();
		pick(activity, 2);
		assertEquals("Nothing to share: the page has no title.", message());
		// After the refusal the screen stays open with its loading dialog closed, so the user can
		// pick again.
		assertTrue(!activity.isFinishing() && !ShareActivity.getLoadingDialog(activity).isShowing());
	}

	@Test
	public void shareToSiteShowsACardSayingThePageWasShared() throws Exception {
		ShareActivity activity = openFromContent(null);
		pick(activity, 2);
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		// The started intent is built into a BaseActivity whose first card names the shared title.
		BaseActivity shared = Robolectric.buildActivity(BaseActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		assertTrue(CoreScreensTest.cardText(shared).startsWith("Shared \"Spring Tea Picking\""));
	}
}
