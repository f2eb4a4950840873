/*
 * Prepares the page's comment input for a reply to one comment. The input gets the filled
 * background, takes focus, is filled with an @name draft and opens the soft keyboard. The page
 * then stores the reply user id and comment id.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client2669515.R;
import cn.zhui.client2669515.view.WeShopDetailPageView;

final class ReplyClickListener2 implements View.OnClickListener{
    private CommentListAdapter2 adapter;
    private Comment item;
    private int position;
    
	ReplyClickListener2(CommentListAdapter2 adapter,Comment item,int position){
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}
	@Override
	public void onClick(View v) {
		WeShopDetailPageView.getCommentInput(adapter.view).setBackgroundResource(
				R.drawable.input_bg_fill);
		WeShopDetailPageView.getCommentInput(adapter.view).requestFocus();
		// For example, user "Ann" gives the draft "@Ann:". Placing the cursor at the name length
		// plus 2 (here 5) puts it just after the colon.
		WeShopDetailPageView.setReplyDraft(adapter.view, "@" + item.userName + ":");
		WeShopDetailPageView.getCommentInput(adapter.view).setText(WeShopDetailPageView.getReplyDraft(adapter.view));
		WeShopDetailPageView.getCommentInput(adapter.view).setSelection(
				item.userName.length() + 2);
		InputMethodManager inputManager = (InputMethodManager) WeShopDetailPageView.getCommentInput(adapter.view)
				.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.showSoftInput(WeShopDetailPageView.getCommentInput(adapter.view), 0);
		// These two values are read from the list at the position saved at bind time, not from the
		// item field. They therefore depend on the list not having shifted since the row was
		// bound.
		WeShopDetailPageView.setReplyUserId(adapter.view, ((Comment) adapter.items.get(position)).replyUserId);
		WeShopDetailPageView.setReplyTarget(adapter.view, ((Comment) adapter.items.get(position)).commentId);
	}

}
