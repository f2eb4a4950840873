/*
 * Runs off the UI thread: sends the text as a comment with the view's action parameter and reply
 * ids, then hands the outcome to the view's handler so that all view work happens on the UI
 * thread.
 */
package unnamed;

import cn.zhui.client2669515.view.WeShopCommentListView;

/** Posts the comment list's input on a worker thread; the new comment goes on top, a refusal shows its message. */
public final class CommentPostTask implements Runnable {
	final WeShopCommentListView view;
	private String text;

	public CommentPostTask(WeShopCommentListView view, String text) {
		this.view = view;
		this.text = text;
	}

	@Override
	public void run() {
		try {
			ApiResult result = ApiRequest.postComment(WeShopCommentListView.getActivity(view), WeShopCommentListView.getActionItem(view).actionParam, text,
					WeShopCommentListView.getReplyCommentId(view), WeShopCommentListView.getReplyTargetId(view));
			// A successful status selects CommentInputClearRunnable and any other status selects
			// CommentPostFailRunnable; both get this task so they can reach view.
			WeShopCommentListView.getHandler(view).post(result.status.success ? new CommentInputClearRunnable(this, result) : new CommentPostFailRunnable(this, result));
		} catch (Exception e) {
			// Any exception, including a failed request, shows its own message in place of a
			// reply.
			WeShopCommentListView.getHandler(view).post(() -> WeShopCommentListView.showMessage(view, WeShopCommentListView.getActivity(view), e.getMessage()));
		}
	}
}
