/*
 * Shows the status message of the comment page the view holds; CommentLoadTask posts it when that
 * page reports failure.
 */
package unnamed;

import cn.zhui.client2669515.view.WeShopCommentListView;

final class CommentListShowRunnable implements Runnable {
	private CommentLoadTask owner;
	
	CommentListShowRunnable(CommentLoadTask owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		WeShopCommentListView.showMessage(owner.view, WeShopCommentListView.getActivity(owner.view), 
				WeShopCommentListView.getCommentPage(owner.view).status.message);
	}
}
