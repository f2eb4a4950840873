/*
 * Carries out a comment delete off the UI thread and reports back through the list's handler. A
 * failed status posts CommentDeleteFailRunnable, an exception posts its own message, and success
 * posts FadeOutRunnable2. Each outcome posts exactly one runnable.
 */
package unnamed;

import cn.zhui.client2669515.view.WeShopCommentListView;

/**
 * Background job. It calls ApiRequest.deleteComment for the comment and posts the outcome to the
 * list's handler: the error message on failure or an exception, or fade-out and removal on success.
 */
final class CommentDeleteTask
    implements Runnable
{

    CommentDeleteTask(CommentDeleteClickListener clickListener)
    {
        outer = clickListener;
    }

    public final void run()
    {
        try
        {
            // This is a blocking network call, which is why the task runs on its own thread.
            ResponseStatus status = ApiRequest.deleteComment(outer.adapter.activity, outer.comment.commentId);
            if(!status.success)
            {
                WeShopCommentListView.getHandler(outer.adapter.listView).post(new CommentDeleteFailRunnable(this, status));
                // The return keeps a failed delete from reaching the fade-out below.
                return;
            }
            WeShopCommentListView.getHandler(outer.adapter.listView).post(new FadeOutRunnable2(this));
        }
        catch(Exception exception)
        {
            // An exception shows its message, as a failed load does.
            exception.printStackTrace();
            // The lambda captures the exception so its message can be shown on the handler's
            // thread.
            WeShopCommentListView.getHandler(outer.adapter.listView).post(() -> WeShopCommentListView.showMessage(outer.adapter.listView, outer.adapter.activity, exception.getMessage()));
            return;
        }
    }

    final CommentDeleteClickListener outer;
}
