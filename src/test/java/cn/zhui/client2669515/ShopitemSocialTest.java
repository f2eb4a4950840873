/*
 * Tests the user page, the friends' feed and the message history against the stub server. signIn
 * maps a per-user token on both sides and builds a fresh host. embed dispatches the user page into
 * the host's content layout with dispatchWithMode, and waits until the page has loaded its
 * HideAccount value. feed clicks a filter button on that page and builds the feed screen that was
 * started for a result. Tests check the options and profile intents, feed paging, refresh and
 * failure, message history paging, and comments by an account registered through the app's own
 * screens.
 */
package cn.zhui.client2669515;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2669515.component.XListView;
import cn.zhui.client2669515.view.WeShopCommentListView;
import cn.zhui.client2669515.view.WeShopFriendDynamicView;
import cn.zhui.client2669515.view.WeShopUserInfoView;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiUrls;
import unnamed.FeedItem;

/** The user's page, the friends' feed and the message history against the stub server. */
public class ShopitemSocialTest extends AppTest {
	/**
	 * Maps the token "social-" plus the user name to that user, and returns a new host, so intents
	 * from earlier hosts never get in the way.
	 */
	private BaseActivity signIn(String user) {
		server.sessions.put("social-" + user, user);
		ApiUrls.loginString = "social-" + user;
		return Robolectric.buildActivity(BaseActivity.class).setup().get();
	}

	/** The user's page inside the host's content, as a menu entry of ActionID 200009 opens it. */
	private WeShopUserInfoView embed(BaseActivity host) throws Exception {
		ActionItem item = new ActionItem();
		item.actionId = 200009;
		// -1 is MATCH_PARENT, so the page fills the host's content layout instead of opening a new
		// activity.
		ActionDispatcher.dispatchWithMode(host, item, "", host.contentLayout, new RelativeLayout.LayoutParams(-1, -1));
		// The view may be added later, so the wait checks that the last child is the user page.
		waitForWithClock(() -> host.contentLayout.getChildCount() > 0 && host.contentLayout.getChildAt(host.contentLayout.getChildCount() - 1) instanceof WeShopUserInfoView);
		WeShopUserInfoView view = (WeShopUserInfoView) host.contentLayout.getChildAt(host.contentLayout.getChildCount() - 1);
		// A non-empty HideAccount value marks the page as loaded from the server.
		waitForWithClock(() -> !WeShopUserInfoView.getHideAccount(view).isEmpty());
		return view;
	}

	@Test
	public void theEmbeddedUserPageOpensOptionsWithHideAccountAsTheServerSays() throws Exception {
		BaseActivity host = signIn("bob");
		WeShopUserInfoView view = embed(host);
		assertEquals("Bob", ((TextView) view.findViewById(R.id.user_info_name)).getText().toString());
		view.findViewById(R.id.user_info_options).performClick();
		Intent options = shadowOf(host).getNextStartedActivityForResult().intent;
		assertEquals(OptionListActivity.class.getName(), options.getComponent().getClassName());
		// Each default is the opposite of the expected value, so a missing HideAccount extra fails
		// both checks.
		assertTrue(options.getBooleanExtra("HideAccount", false));

		host = signIn("ann");
		view = embed(host);
		view.findViewById(R.id.user_info_options).performClick();
		assertFalse(shadowOf(host).getNextStartedActivityForResult().intent.getBooleanExtra("HideAccount", true));
		assertEquals("Bob: Post 45", ((TextView) view.findViewById(R.id.user_info_friend_text)).getText().toString());
		// Drains earlier intents so the wait below catches only the one started by the avatar
		// click.
		while (shadowOf(host).getNextStartedActivity() != null)
			;
		view.findViewById(R.id.user_info_friend_avatar).performClick();
		BaseActivity signedIn = host;
		waitForWithClock(() -> shadowOf(signedIn).peekNextStartedActivity() != null);
		// The friend's avatar opens that user's page, with the user id passed in PlusParams.
		assertEquals("&hpUid=12", shadowOf(host).getNextStartedActivity().getStringExtra("PlusParams"));
	}

	private WeShopFriendDynamicView feed(BaseActivity host, int button) throws Exception {
		WeShopUserInfoView view = embed(host);
		view.findViewById(button).performClick();
		// Polls with peek so the feed's intent stays queued for the line below.
		waitForWithClock(() -> shadowOf(host).peekNextStartedActivityForResult() != null);
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
		return (WeShopFriendDynamicView) screen.contentLayout.getChildAt(0);
	}

	@Test
	public void theFeedFiltersLoadTheirListsRefreshAndLoadMore() throws Exception {
		BaseActivity host = signIn("ann");
		WeShopFriendDynamicView all = feed(host, R.id.user_info_filter4);
		// The first page holds 20 items, and loading more moves the page index to 2.
		assertEquals(20, WeShopFriendDynamicView.getItems(all).size());
		WeShopFriendDynamicView.getListView(all).startLoadMore();
		waitForWithClock(() -> WeShopFriendDynamicView.getItems(all).size() > 20);
		assertEquals(2, WeShopFriendDynamicView.getPageIndex(all));
		for (Object item : WeShopFriendDynamicView.getItems(all).subList(20, WeShopFriendDynamicView.getItems(all).size()))
			assertTrue(((FeedItem) item).type != 4);
		// A refresh drops the extra pages, back to 20 items at page 1.
		all.onRefresh();
		waitForWithClock(() -> WeShopFriendDynamicView.getItems(all).size() == 20);
		assertEquals(1, WeShopFriendDynamicView.getPageIndex(all));

		WeShopFriendDynamicView mine = feed(host, R.id.user_info_filter3);
		for (Object item : WeShopFriendDynamicView.getItems(mine))
			assertEquals("Ann", ((FeedItem) item).user.name);
		assertTrue(WeShopFriendDynamicView.getListView(mine).isLastPage);
		for (int button : new int[] { R.id.user_info_filter5, R.id.user_info_filter6, R.id.user_info_filter8 })
			assertEquals(15, WeShopFriendDynamicView.getItems(feed(host, button)).size());

		BaseActivity screen = (BaseActivity) mine.getContext();
		while (shadowOf(screen).getNextStartedActivity() != null)
			;
		// Clicking a feed item opens its author's page with that user's id in PlusParams.
		WeShopFriendDynamicView.getListView(mine).performItemClick(null, 1, 0);
		waitForWithClock(() -> shadowOf(screen).peekNextStartedActivity() != null);
		assertEquals("&hpUid=11", shadowOf(screen).getNextStartedActivity().getStringExtra("PlusParams"));
	}

	@Test
	public void anotherUsersPostOpensThatUsersPage() throws Exception {
		WeShopFriendDynamicView posts = feed(signIn("bob"), R.id.user_info_filter8);
		BaseActivity screen = (BaseActivity) posts.getContext();
		while (shadowOf(screen).getNextStartedActivity() != null)
			;
		WeShopFriendDynamicView.getListView(posts).performItemClick(null, 1, 0);
		waitForWithClock(() -> shadowOf(screen).peekNextStartedActivity() != null);
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
		WeShopUserInfoView view = (WeShopUserInfoView) page.contentLayout.getChildAt(0);
		waitForWithClock(() -> !WeShopUserInfoView.getHideAccount(view).isEmpty());
		assertEquals("Ann", ((TextView) view.findViewById(R.id.user_info_name)).getText().toString());
		assertEquals("Bob: Post 45", ((TextView) view.findViewById(R.id.user_info_friend_text)).getText().toString());
	}

	/** The comments of the tea cup, as their action opens them, once the count is loaded. */
	private WeShopCommentListView cupComments(BaseActivity host, int count) throws Exception {
		ActionItem item = new ActionItem();
		item.actionId = 221;
		item.actionParam = "ItemID=502";
		ActionDispatcher.dispatch(host, item, null);
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
		WeShopCommentListView comments = (WeShopCommentListView) screen.contentLayout.getChildAt(0);
		waitForWithClock(() -> WeShopCommentListView.getComments(comments).size() == count);
		return comments;
	}

	@Test
	public void anAccountRegisteredInTheAppCommentsAndHasItsPageAlsoAfterARename() throws Exception {
		// Registers a new account through the app's own screens; the helpers come from
		// AccountTest.
		RegActivity reg = AccountTest.open(RegActivity.class);
		AccountTest.type(reg, R.id.reg_name_edit, "dee");
		AccountTest.type(reg, R.id.reg_password_edit, "secret");
		AccountTest.click(reg, R.id.reg_submit_button);
		waitFor(reg::isFinishing);
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
		// The cup starts with one comment, so the wait for an exact count confirms the first load.
		WeShopCommentListView posting = cupComments(host, 1);
		WeShopCommentListView.getInputView(posting).setText("Fine cup.");
		posting.findViewById(R.id.send_message_button).performClick();
		waitForWithClock(() -> WeShopCommentListView.getComments(posting).size() == 2);
		ChangeUsernameActivity rename = AccountTest.open(ChangeUsernameActivity.class);
		AccountTest.type(rename, R.id.change_username_old_edit, "secret");
		AccountTest.type(rename, R.id.change_username_new_edit, "dina");
		AccountTest.click(rename, R.id.change_username_submit_button);
		waitFor(rename::isFinishing);

		// After the rename, the reopened list holds both comments, and the user's own comment is
		// first.
		WeShopCommentListView comments = cupComments(host, 2);
		BaseActivity screen = (BaseActivity) comments.getContext();
		WeShopCommentListView.getCommentAdapter(comments).getView(0, null, WeShopCommentListView.getListView(comments)).findViewById(R.id.item_avatar_image).performClick();
		waitForWithClock(() -> shadowOf(screen).peekNextStartedActivity() != null);
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
		WeShopUserInfoView view = (WeShopUserInfoView) page.contentLayout.getChildAt(0);
		waitForWithClock(() -> !WeShopUserInfoView.getHideAccount(view).isEmpty());
		// The user page shows the new name, so the page reads the account as it is now, not as it
		// was when posted.
		assertEquals("dina", ((TextView) view.findViewById(R.id.user_info_name)).getText().toString());
	}

	@Test
	public void theMessageHistoryLoadsOlderMessagesOnDemand() throws Exception {
		BaseActivity host = signIn("cy");
		WeShopUserInfoView view = embed(host);
		view.findViewById(R.id.user_info_messages).performClick();
		waitForWithClock(() -> shadowOf(host).peekNextStartedActivityForResult() != null);
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
		ListView list = (ListView) screen.findViewById(R.id.message_history_list);
		// The history first shows the 10 newest messages, oldest at the top, so position 9 is the
		// newest.
		waitForWithClock(() -> list.getAdapter().getCount() == 10);
		assertEquals("Tea House: Message 25", list.getAdapter().getItem(9));
		// The load-older control is the first child of the screen's first content view.
		View older = ((android.view.ViewGroup) screen.contentLayout.getChildAt(0)).getChildAt(0);
		older.performClick();
		// Each click adds up to 10 older messages: 10, then 20, then 25.
		waitForWithClock(() -> list.getAdapter().getCount() == 20);
		older.performClick();
		waitForWithClock(() -> list.getAdapter().getCount() == 25);
		assertEquals("Tea House: Message 1", list.getAdapter().getItem(0));
		// Once the oldest message is shown, the control hides itself.
		assertEquals(View.GONE, older.getVisibility());
	}

	@Test
	public void aFeedRefreshOrLoadThatFailsEndsAndTheNextLoadAsksForTheSamePage() throws Exception {
		WeShopFriendDynamicView all = feed(signIn("ann"), R.id.user_info_filter4);
		XListView list = WeShopFriendDynamicView.getListView(all);
		System.setProperty("server.base.url", "http://127.0.0.1:1");
		try {
			// A synthetic drag from y 0 down to y 500 pulls the list far enough to start a
			// refresh, and the refresh fails against the loopback port.
			list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
			list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 500, 0));
			list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 500, 0));
			assertTrue(list.isRefreshing());
			waitForWithClock(() -> !list.isRefreshing());
			list.startLoadMore();
			// A failed load-more leaves the page index at 1.
			waitForWithClock(() -> WeShopFriendDynamicView.getPageIndex(all) == 1);
		} finally {
			System.setProperty("server.base.url", server.baseUrl());
		}
		// Once the stub server is reachable again, the lambda asks for more on each poll until
		// more than 20 items are shown.
		waitForWithClock(() -> {
			if (WeShopFriendDynamicView.getItems(all).size() > 20)
				return true;
			list.startLoadMore();
			return false;
		});
		// Page index 2 shows that the failed load did not skip a page.
		assertEquals(2, WeShopFriendDynamicView.getPageIndex(all));
	}
}
