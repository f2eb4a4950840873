/*
 * Shows an exception's message through the comment view's message display; CommentLoadTask posts
 * it to the view's handler when loading throws.
 */
package unnamed;

import cn.zhui.client2669515.view.WeShopCommentListView;

final class CommentErrorShowRunnable implements Runnable {
	private CommentLoadTask owner;
	private Exception error;
	
	CommentErrorShowRunnable(CommentLoadTask owner, Exception error) {
		this.owner = owner;
		this.error = error;
	}
	
	@Override
	public final void run() {
		WeShopCommentListView.showMessage(owner.view, 
				WeShopCommentListView.getActivity(owner.view), error.getMessage());
	}
}
