/*
 * Applies a successful approval on the handler thread: it dismisses the progress dialog, adds one
 * to the comment's approval count, rewrites the row's count label and toasts the server message.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2669515.view.WeShopCommentListView;

final class ApprovalSuccessRunnable
    implements Runnable
{

    ApprovalSuccessRunnable(ApprovalTask approvaltask, ResponseStatus actionmenudata)
    {
        parent = approvaltask;
        result = actionmenudata;
    }

    public final void run()
    {
        WeShopCommentListView.getProgressDialog(parent.parent.adapter.listView).dismiss();
        // The count is raised locally rather than reloaded, e.g. 4 becomes 5, so the row shows the
        // new value without refreshing the list.
        parent.parent.comment1.approvalCount = 1 + parent.parent.comment1.approvalCount;
        parent.parent.holder.countText.setText((new StringBuilder()).append(parent.parent.adapter.activity.getResources().getString(R.string.comment_likes_label)).append(" ").append(parent.parent.comment1.approvalCount).toString());
        Toast.makeText(parent.parent.adapter.listView.getContext(), result.message, Toast.LENGTH_SHORT).show();
    }

    private ApprovalTask parent;
    private ResponseStatus result;
}
