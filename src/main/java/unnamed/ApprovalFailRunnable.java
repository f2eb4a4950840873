/*
 * Posted by ApprovalTask when the approval response reports failure, it dismisses the progress
 * dialog and shows the server's status message as a short toast, leaving the comment's count
 * unchanged.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2669515.view.WeShopCommentListView;

final class ApprovalFailRunnable
    implements Runnable
{

    ApprovalFailRunnable(ApprovalTask approvaltask, ResponseStatus actionmenudata)
    {
        parent = approvaltask;
        result = actionmenudata;
    }

    public final void run()
    {
        WeShopCommentListView.getProgressDialog(parent.parent.adapter.listView).dismiss();
        Toast.makeText(parent.parent.adapter.listView.getContext(), result.message, Toast.LENGTH_SHORT).show();
    }

    private ApprovalTask parent;
    private ResponseStatus result;
}
