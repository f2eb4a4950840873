/*
 * Runs on the list view's handler after a refused post and passes the reply's status message, with
 * the view's activity, to the view's showMessage.
 */
package unnamed;

import cn.zhui.client2669515.view.WeShopCommentListView;

/**
 * Shows the status message of a comment post result through the view's message helper.
 */
final class CommentPostFailRunnable implements Runnable {
	private CommentPostTask owner;
	private ApiResult comment;
	
	CommentPostFailRunnable(CommentPostTask owner, ApiResult comment) {
		this.owner = owner;
		this.comment = comment;
	}
	
	@Override
	public final void run() {
		WeShopCommentListView.showMessage(owner.view, 
				WeShopCommentListView.getActivity(owner.view), 
				this.comment.status.message);
	}
}
