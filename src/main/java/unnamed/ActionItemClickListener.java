package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2669515.view.ActionView;

/**
 * With three actions and retry allowed: 0 to 2 dispatch, 3 retries, and the last label closes.
 */
public final class ActionItemClickListener implements DialogInterface.OnClickListener {
  private ActionView view;
  private ResponseStatus menu;
  private CharSequence[] labels;

  public ActionItemClickListener(ActionView view, ResponseStatus result, CharSequence[] actionlist)
  {
    this.view = view;
    menu = result;
    labels = actionlist;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which)
  {
    // entries: the actions, then an optional retry entry, the last entry closes the activity
    if (which < menu.actions.size())
      ActionDispatcher.dispatch(ActionView.getActivity(view), (ActionItem)menu.actions.get(which), null);
    else if ((which == menu.actions.size()) && (!menu.noRetry))
    {
      // The dialog is shown before the thread starts because the load task dismisses it.
      ActionView.getLoadingDialog(view).show();
      new Thread(ActionView.getLoadTask(view)).start();
    }
    else if (which == labels.length - 1)
      ActionView.getActivity(view).finish();
  }
}
