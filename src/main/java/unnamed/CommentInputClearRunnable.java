package unnamed;

import cn.zhui.client2669515.R;
import cn.zhui.client2669515.view.WeShopCommentListView;

/**
 * After a comment posts, hides the keyboard, resets the input box (a plain comment again, no reply)
 * and puts the new comment at the top of the list.
 */
final class CommentInputClearRunnable implements Runnable {
	private CommentPostTask owner;
	private ApiResult comment;
	
	CommentInputClearRunnable(CommentPostTask owner, ApiResult comment) {
		this.owner = owner;
		this.comment = comment;
	}
	
	@Override
	public final void run() {
		WeShopCommentListView.getInputMethodManager(owner.view).hideSoftInputFromWindow
			(WeShopCommentListView.getInputView(owner.view).getWindowToken(), 0); 
		WeShopCommentListView.getInputView(owner.view).setText("");
		WeShopCommentListView.getInputView(owner.view).setBackgroundResource(R.drawable.global_common_edit_box);
		WeShopCommentListView.getInputView(owner.view).clearFocus();
		WeShopCommentListView.setReplyPrefix(owner.view, "");
		WeShopCommentListView.setReplyTargetId(owner.view, 0);
		WeShopCommentListView.setReplyCommentId(owner.view, 0);
		// Inserted at index 0 so the newest comment shows first. The notify must follow the
		// insert.
		WeShopCommentListView.getComments(owner.view).add(0, this.comment.comment);
		WeShopCommentListView.getCommentAdapter(owner.view).notifyDataSetChanged();
	}
}
