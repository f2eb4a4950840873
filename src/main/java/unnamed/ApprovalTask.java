/*
 * Runs on the worker thread that ApprovalClickListener starts and requests the approval endpoint
 * for the clicked comment's id. It posts one of three runnables back through the comment list's
 * handler: success when the status reports success, failure when it does not, or error when
 * anything throws. Each of those dismisses the progress dialog the listener showed.
 */
package unnamed;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.view.WeShopCommentListView;

final class ApprovalTask
    implements Runnable
{

    ApprovalTask(ApprovalClickListener approvalclicklistener)
    {
        parent = approvalclicklistener;
    }

    public final void run()
    {
        try
        {
            BaseActivity baseactivity = parent.adapter.activity;
            long l = parent.comment1.commentId;
            // The URL is base, path, extension and "?commentId=" plus the id, e.g. id 57 ends in
            // "?commentId=57"; the common params are appended after that.
            StringBuilder stringbuilder = (new StringBuilder()).append(ApiUrls.getBaseUrl(baseactivity, "")).append("/weshop/item/WsCommentApproval.").append(ApiUrls.pageExtension).append("?commentId=").append(l);
            ResponseStatus actionmenudata = new ResponseStatus(HttpClient.request(baseactivity, stringbuilder.append(ApiUrls.getCommonParams(baseactivity)).toString(), 0, true, false).getChild("StatusInfo"));
            if(actionmenudata.success)
            {
                WeShopCommentListView.getHandler(parent.adapter.listView).post(new ApprovalSuccessRunnable(this, actionmenudata));
                return;
            } else
            {
                WeShopCommentListView.getHandler(parent.adapter.listView).post(new ApprovalFailRunnable(this, actionmenudata));
                return;
            }
        }
        catch(Exception exception)
        {
            // Any exception from building, sending or parsing the request lands here, so
            // ApprovalErrorRunnable still dismisses the dialog.
            exception.printStackTrace();
            WeShopCommentListView.getHandler(parent.adapter.listView).post(new ApprovalErrorRunnable(this));
        }
    }

    final ApprovalClickListener parent;
}
