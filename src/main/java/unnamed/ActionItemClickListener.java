/*
 * Handles a choice from a status dialog's item list by mapping the clicked index to an action, a
 * retry of the load, or closing the activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2669515.view.ActionView;

public final class ActionItemClickListener implements DialogInterface.OnClickListener {
  private ActionView view;
  private ResponseStatus status;
  private CharSequence[] labels;

  public ActionItemClickListener(ActionView view, ResponseStatus status, CharSequence[] labels)
  {
    this.view = view;
    this.status = status;
    this.labels = labels;
  }

  /**
   * With 3 actions and retry allowed, indexes 0 to 2 dispatch an action, index 3 shows the loading
   * dialog and reruns the load task on a new thread, and index labels.length - 1 finishes the
   * activity.
   */
  @Override
  public final void onClick(DialogInterface dialogInterface, int which)
  {
    // entries: the actions, then an optional retry entry, the last entry closes the activity
    if (which < status.actions.size())
      ActionDispatcher.dispatch(ActionView.getActivity(view), (ActionItem)status.actions.get(which), null);
    else if ((which == status.actions.size()) && (!status.noRetry))
    {
      ActionView.getLoadingDialog(view).show();
      new Thread(ActionView.getLoadTask(view)).start();
    }
    else if (which == labels.length - 1)
      ActionView.getActivity(view).finish();
  }
}
