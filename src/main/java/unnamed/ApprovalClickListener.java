package unnamed;

import android.view.View;

import cn.zhui.client2669515.view.WeShopCommentListView;

final class ApprovalClickListener
    implements android.view.View.OnClickListener
{

    ApprovalClickListener(CommentListAdapter commentlistadapter, Comment comment, CommentViewHolder commentviewholder)
    {
        adapter = commentlistadapter;
        comment1 = comment;
        holder = commentviewholder;
    }

    /**
     * Only when the network is available are the progress dialog shown and the task started,
     * and each result runnable dismisses the dialog.
     */
    public final void onClick(View view)
    {
        if(DisplayUtil.isNetworkAvailable(adapter.activity))
        {
            WeShopCommentListView.getProgressDialog(adapter.listView).show();
            (new Thread(new ApprovalTask(this))).start();
        }
    }

    final CommentListAdapter adapter;
    final Comment comment1;
    final CommentViewHolder holder;
}
