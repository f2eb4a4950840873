package unnamed;

import android.content.Context;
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
     * The progress dialog is shown before the network check. The task starts only when
     * the network is available, and each result runnable dismisses the dialog.
     */
    public final void onClick(View view)
    {
        WeShopCommentListView.getProgressDialog(adapter.listView).show();
        if(DisplayUtil.isNetworkAvailable((Context)adapter.activity))
            (new Thread(new ApprovalTask(this))).start();
    }

    final CommentListAdapter adapter;
    final Comment comment1;
    final CommentViewHolder holder;
}
