/*
 * Puts the comment list's input box into reply mode for one comment. It swaps the input
 * background, focuses the box, prefills "@name:" as the reply prefix, places the cursor and opens
 * the soft keyboard. It then stores the reply target and comment ids on the list view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client2669515.view.WeShopCommentListView;

final class ReplyClickListener
    implements android.view.View.OnClickListener
{

    ReplyClickListener(CommentListAdapter commentlistadapter, Comment comment, int i)
    {
        adapter = commentlistadapter;
        this.comment = comment;
        itemPosition = i;
    }

    public final void onClick(View view)
    {
        WeShopCommentListView.getInputView(adapter.listView).setBackgroundResource(R.drawable.comment_input_reply_bg);
        WeShopCommentListView.getInputView(adapter.listView).requestFocus();
        WeShopCommentListView.setReplyPrefix(adapter.listView, (new StringBuilder()).append("@").append(comment.userName).append(":").toString());
        WeShopCommentListView.getInputView(adapter.listView).setText(WeShopCommentListView.getReplyPrefix(adapter.listView));
        // The cursor goes right after the prefix, whose length is the name plus 2, e.g. name "ab"
        // gives "@ab:" and index 4.
        WeShopCommentListView.getInputView(adapter.listView).setSelection(2 + comment.userName.length());
        ((InputMethodManager)WeShopCommentListView.getInputView(adapter.listView).getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(WeShopCommentListView.getInputView(adapter.listView), 0);
        // The ids are read from items at the stored position, not from comment, so they come from
        // whatever item is at that index at click time.
        WeShopCommentListView.setReplyTargetId(adapter.listView, ((Comment)adapter.items.get(itemPosition)).replyUserId);
        WeShopCommentListView.setReplyCommentId(adapter.listView, ((Comment)adapter.items.get(itemPosition)).commentId);
    }

    private CommentListAdapter adapter;
    private Comment comment;
    private int itemPosition;
}
