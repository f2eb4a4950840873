/*
 * Loads an ActionView's data and reports the outcome. run requests the action from the API using
 * the view's current item, stores the result on the view and dismisses the loading dialog. On
 * success it shows the content and marks the load finished. Otherwise it posts a status or error
 * dialog to the view's handler, so that dialog is built on the UI thread.
 */
package unnamed;

import cn.zhui.client2669515.view.ActionView;

public final class ActionLoadTask implements Runnable {
  final ActionView actionView;

  public ActionLoadTask(ActionView actionView)
  {
    this.actionView = actionView;
  }

  @Override
  public final void run()
  {
    try
    {
      ActionView.setActionData(actionView, ApiRequest.requestAction(ActionView.getActivity(actionView), ActionView.getActionItem(actionView).zid, ActionView.getActionItem(actionView).actionId, ActionView.getActionItem(actionView).sourceId, ActionView.getActionItem(actionView).actionParam, ActionView.getActionItem(actionView), false));
      ActionView.getLoadingDialog(actionView).dismiss();
      // An unsuccessful status is handed to ActionResultPost through the handler, which shows the
      // status dialog and then marks the load finished.
      if (!ActionView.getActionData(actionView).status.success)
      {
        ResponseStatus status = ActionView.getActionData(actionView).status;
        actionView.handler.post(new ActionResultPost(this, status));
      }
      else
      {
        ActionView.showContent(actionView);
        ActionView.setLoadFinished(actionView, true);
      }
    }
    catch (Exception exception)
    {
      // Any exception, including a failed request, dismisses the dialog and posts
      // ActionErrorRunnable carrying that exception.
      ActionView.getLoadingDialog(actionView).dismiss();
      actionView.handler.post(new ActionErrorRunnable(this, exception));
    }
  }
}
