/*
 * Shows why a delete failed. CommentDeleteTask posts it to the list's handler so the message
 * appears on that handler's thread.
 */
package unnamed;

import cn.zhui.client2669515.view.WeShopCommentListView;

/**
 * Runs on the list's handler and shows the server message from a failed deleteComment result.
 */
final class CommentDeleteFailRunnable
    implements Runnable
{

    CommentDeleteFailRunnable(CommentDeleteTask deleteTask, ResponseStatus status)
    {
        parent = deleteTask;
        result = status;
    }

    public final void run()
    {
        // Reaches the list view and the activity through the task's listener and its adapter, then
        // shows the server's message from the returned status.
        WeShopCommentListView.showMessage(parent.outer.adapter.listView, parent.outer.adapter.activity, result.message);
    }

    private CommentDeleteTask parent;
    private ResponseStatus result;
}
