package unnamed;

import cn.zhui.client2669515.view.WeShopCommentListView;

/**
 * Background job. It calls ApiRequest.deleteComment for the comment and posts the outcome to the
 * list's handler: the error message on failure or an exception, or fade-out and removal on success.
 */
final class LikeTask
    implements Runnable
{

    LikeTask(LikeClickListener likeclicklistener)
    {
        outer = likeclicklistener;
    }

    public final void run()
    {
        try
        {
            ResponseStatus actionmenudata = ApiRequest.deleteComment(outer.adapter.activity, outer.comment.commentId);
            if(!actionmenudata.success)
            {
                WeShopCommentListView.getHandler(outer.adapter.listView).post(new LikeResultRunnable(this, actionmenudata));
                return;
            }
            WeShopCommentListView.getHandler(outer.adapter.listView).post(new FadeOutRunnable2(this));
        }
        catch(Exception exception)
        {
            // An exception shows its message, as a failed load does.
            exception.printStackTrace();
            WeShopCommentListView.getHandler(outer.adapter.listView).post(() -> WeShopCommentListView.showMessage(outer.adapter.listView, outer.adapter.activity, exception.getMessage()));
            return;
        }
    }

    final LikeClickListener outer;
}
