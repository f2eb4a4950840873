/*
 * Dismisses the comment list's progress dialog on the handler thread after the approval request
 * throws, which ends the wait the click listener started.
 */
package unnamed;

import cn.zhui.client2669515.view.WeShopCommentListView;

final class ApprovalErrorRunnable
    implements Runnable
{

    ApprovalErrorRunnable(ApprovalTask approvaltask)
    {
        parent = approvaltask;
    }

    public final void run()
    {
        WeShopCommentListView.getProgressDialog(parent.parent.adapter.listView).dismiss();
    }

    private ApprovalTask parent;
}
