/*
 * Opens the commenter's page when the avatar is clicked by dispatching action 200009 with the user
 * id as its parameter.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.view.WeShopCommentListView;

final class UserClickListener
    implements android.view.View.OnClickListener
{

    UserClickListener(CommentListAdapter commentlistadapter, Comment comment)
    {
        adapter = commentlistadapter;
        this.comment = comment;
    }

    public final void onClick(View view)
    {
        // Zero or negative user ids, and lists whose action id is 222, make the click do nothing.
        if(comment.userId > 0L && WeShopCommentListView.getActionItem(adapter.listView).actionId != 222)
        {
            ActionItem actionitem = new ActionItem();
            actionitem.actionId = 200009;
            // actionParam is "&hpUid=" followed by the id, e.g. "&hpUid=1001".
            actionitem.actionParam = (new StringBuilder("&hpUid=")).append(comment.userId).toString();
            ActionDispatcher.dispatch(adapter.activity, actionitem, null);
        }
    }

    private CommentListAdapter adapter;
    private Comment comment;
}
