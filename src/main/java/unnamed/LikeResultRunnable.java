package unnamed;

import cn.zhui.client2669515.view.WeShopCommentListView;

/**
 * Runs on the list's handler and shows the server message from a failed deleteComment result.
 */
final class LikeResultRunnable
    implements Runnable
{

    LikeResultRunnable(LikeTask liketask, ResponseStatus actionmenudata)
    {
        parent = liketask;
        result = actionmenudata;
    }

    public final void run()
    {
        WeShopCommentListView.showMessage(parent.outer.adapter.listView, parent.outer.adapter.activity, result.message);
    }

    private LikeTask parent;
    private ResponseStatus result;
}
