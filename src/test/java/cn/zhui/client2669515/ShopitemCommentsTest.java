/*
 * Drives the comment list screen against the stub server and reads its state back through the
 * static accessors of WeShopCommentListView. Each test signs in by putting one session token into
 * the server's session map and into ApiUrls.loginString. It then dispatches an action from a host
 * activity, builds the activity that was started, and takes the list view out of its content
 * layout. Asynchronous loads and posts are awaited with waitForWithClock. The tests cover paging,
 * empty and reply posts, deleting, approving once, no network, and refreshes that come back empty
 * or fail.
 */
package cn.zhui.client2669515;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2669515.component.MySendMessage;
import cn.zhui.client2669515.view.WeShopCommentListView;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiRequest;
import unnamed.ApiUrls;
import unnamed.Comment;

/** The comment list of an item and of a shop against the stub server. */
public class ShopitemCommentsTest extends AppTest {
	/**
	 * Signed-in activity that dispatches the actions; it is rebuilt before every test, so intents
	 * started in one test never reach the queue of the next.
	 */
	private BaseActivity host;

	@Before
	public void signIn() {
		// The same token goes into both maps, so the server resolves the client's session to this
		// user for every request in the test.
		server.sessions.put("comments-session", "ann");
		ApiUrls.loginString = "comments-session";
		host = Robolectric.buildActivity(BaseActivity.class).setup().get();
	}

	/**
	 * Dispatches the action and builds the next started activity from the host's shadow queue;
	 * getNextStartedActivity removes that intent. Returns only once at least one comment has
	 * loaded, so callers can use row 0 at once.
	 */
	private WeShopCommentListView open(int actionId, String param) throws Exception {
		ActionItem item = new ActionItem();
		item.actionId = actionId;
		item.actionParam = param;
		ActionDispatcher.dispatch(host, item, null);
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
		// The comment list is expected as the first child of contentLayout; the cast fails if the
		// action opened some other view.
		WeShopCommentListView view = (WeShopCommentListView) screen.contentLayout.getChildAt(0);
		waitForWithClock(() -> WeShopCommentListView.getComments(view).size() > 0);
		return view;
	}

	/**
	 * Builds a fresh row from the adapter with no recycled view, so it reflects the current data;
	 * the tests click on these detached rows directly.
	 */
	private static View row(WeShopCommentListView view, int position) {
		ListView list = WeShopCommentListView.getListView(view);
		return WeShopCommentListView.getCommentAdapter(view).getView(position, null, list);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void loadsTwentyAPageAndMoreAtTheEnd() throws Exception {
		WeShopCommentListView view = open(221, "ItemID=501");
		// The first load brings exactly one page of 20 comments.
		assertEquals(20, WeShopCommentListView.getComments(view).size());
		WeShopCommentListView.getListView(view).startLoadMore();
		// Loading more brings the total to 25, so the second page holds 5, and after it the list
		// reports its last page.
		waitForWithClock(() -> WeShopCommentListView.getComments(view).size() == 25);
		assertTrue(WeShopCommentListView.getListView(view).isLastPage);
	}

	@Test
	public void postsRepliesAndDeletesItsOwnComment() throws Exception {
		WeShopCommentListView view = open(221, "ItemID=502");
		MySendMessage send = (MySendMessage) view.findViewById(R.id.comment_send);
		// With empty input the send button only shows the refusal toast, so the count stays as
		// loaded.
		send.findViewById(R.id.send_message_button).performClick();
		assertEquals(host.getString(R.string.comment_empty_refused), ShadowToast.getTextOfLatestToast());

		row(view, 0).findViewById(R.id.comment_row_reply_icon).performClick();
		// The reply icon fills the input with the row author's handle, an at sign before it and a
		// colon after it.
		assertEquals("@Cy:", WeShopCommentListView.getInputView(view).getText().toString());
		WeShopCommentListView.getInputView(view).append(" agreed");
		// "@Cy: agreed" is 11 characters and the counter shows 129 left, so the limit is 140; the
		// template's "#" is replaced by the remaining count.
		assertEquals(host.getString(R.string.review_chars_left_template).replace("#", "129"), text(view, R.id.comment_counter));
		send.findViewById(R.id.send_message_button).performClick();
		waitForWithClock(() -> WeShopCommentListView.getComments(view).size() == 2);
		// The new comment comes first, and its subContent quotes the comment it replied to.
		Comment mine = (Comment) WeShopCommentListView.getComments(view).get(0);
		assertEquals("@Cy: agreed", mine.content);
		assertEquals("@Cy: Nice cup.", mine.subContent);
		// A successful post clears the input.
		assertEquals("", WeShopCommentListView.getInputView(view).getText().toString());

		// Row 1 is the other user's comment, so its delete text is hidden; only the signed-in
		// user's own row 0 can be deleted.
		assertEquals(View.GONE, row(view, 1).findViewById(R.id.comment_row_delete_text).getVisibility());
		row(view, 0).findViewById(R.id.comment_row_delete_text).performClick();
		waitForWithClock(() -> WeShopCommentListView.getComments(view).size() == 1);
	}

	@Test
	public void aCommentAfterAReplyIsNoReply() throws Exception {
		WeShopCommentListView view = open(221, "ItemID=502");
		// The button is looked up once and reused, because the send view keeps its identity across
		// posts.
		View send = view.findViewById(R.id.send_message_button);
		row(view, 0).findViewById(R.id.comment_row_reply_icon).performClick();
		send.performClick();
		waitForWithClock(() -> WeShopCommentListView.getComments(view).size() == 2);
		// The second post is typed without a reply prefix, so the assertion below checks that the
		// earlier reply target was dropped and the new comment carries an empty subContent.
		WeShopCommentListView.getInputView(view).setText("Plain");
		send.performClick();
		waitForWithClock(() -> WeShopCommentListView.getComments(view).size() == 3);
		assertEquals("", ((Comment) WeShopCommentListView.getComments(view).get(0)).subContent);
		// Deletes both of this user's comments from the top, waiting for the counts 2 and then 1.
		for (int left = 2; left >= 1; left--) {
			// The lambda cannot capture the changing loop variable, so it reads this effectively
			// final copy.
			int size = left;
			row(view, 0).findViewById(R.id.comment_row_delete_text).performClick();
			waitForWithClock(() -> WeShopCommentListView.getComments(view).size() == size);
		}
	}

	@Test
	public void approvingAShopCommentCountsOnce() throws Exception {
		WeShopCommentListView view = open(222, "ShopID=71");
		View row = row(view, 0);
		// Shop comments show the approval bar.
		assertEquals(View.VISIBLE, row.findViewById(R.id.comment_row_approval_bar).getVisibility());
		row.findViewById(R.id.comment_row_approval_bar).performClick();
		// The toast text comes from the server, so the wait matches its exact wording.
		waitForWithClock(() -> "Thanks for your approval.".equals(ShadowToast.getTextOfLatestToast()));
		// The row that was clicked is updated in place to a count of 1.
		assertEquals(host.getString(R.string.comment_likes_label) + " 1", text(row, R.id.comment_row_approval_count_text));
		// A second approval is refused by the server, and the count is not raised again.
		row.findViewById(R.id.comment_row_approval_bar).performClick();
		waitForWithClock(() -> "You approved this already.".equals(ShadowToast.getTextOfLatestToast()));
		WeShopCommentListView shop = view;
		shop.onRefresh();
		waitForWithClock(() -> !WeShopCommentListView.isRefreshing(shop));
		// After a full refresh the first page is again 20 comments, and the server still has the
		// approval counted once.
		assertEquals(20, WeShopCommentListView.getComments(view).size());
		assertEquals(1, ((Comment) WeShopCommentListView.getComments(view).get(0)).approvalCount);
	}

	@Test
	public void approvingWithoutNetworkLeavesNoLoadingDialog() throws Exception {
		WeShopCommentListView view = open(222, "ShopID=71");
		BaseActivity screen = WeShopCommentListView.getActivity(view);
		// With no active network the view must see no connection. The click has to return without
		// leaving its progress dialog showing.
		shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		row(view, 0).findViewById(R.id.comment_row_approval_bar).performClick();
		assertFalse(WeShopCommentListView.getProgressDialog(view).isShowing());
	}

	@Test
	public void aRefreshThatFindsNothingEmptiesTheListAndOneThatFailsEnds() throws Exception {
		// Posts on item 601 directly through ApiRequest, and the list opened for ShopID=72 is
		// expected to include it. It is then deleted on the server behind the view's back, so the
		// refresh finds nothing.
		ApiRequest.postComment(host, "ItemID=601", "Dotted, fine.", 0, 0);
		WeShopCommentListView view = open(222, "ShopID=72");
		ApiRequest.deleteComment(host, ((Comment) WeShopCommentListView.getComments(view).get(0)).commentId);
		ListView list = WeShopCommentListView.getListView(view);
		view.onRefresh();
		// Waiting until no layout is pending makes sure the list has redrawn its children before
		// they are searched.
		waitForWithClock(() -> !WeShopCommentListView.isRefreshing(view) && !list.isLayoutRequested());
		ArrayList<View> shown = new ArrayList<View>();
		// findViewsWithText looks only at views attached to the list, so an empty result means the
		// stale row is gone from the screen.
		list.findViewsWithText(shown, "Dotted, fine.", View.FIND_VIEWS_WITH_TEXT);
		assertTrue(shown.isEmpty());

		// Points the client at a loopback port where the test expects no server, so the refresh
		// request fails and must still end the refreshing state. The finally block restores the
		// stub server's address for later tests.
		System.setProperty("server.base.url", "http://127.0.0.1:1");
		try {
			view.onRefresh();
			waitForWithClock(() -> !WeShopCommentListView.isRefreshing(view));
		} finally {
			System.setProperty("server.base.url", server.baseUrl());
		}
	}
}
