/*
 * Posted to the UI thread when an ActionView load returns an unsuccessful status: it shows the
 * status dialog, then marks the load finished.
 */
package unnamed;

import cn.zhui.client2669515.view.ActionView;

final class ActionResultPost implements Runnable {
  private ActionLoadTask task;
  private ResponseStatus status;

  ActionResultPost(ActionLoadTask task, ResponseStatus status)
  {
    this.task = task;
    this.status = status;
  }

  @Override
  public final void run()
  {
    task.actionView.showStatusDialog(status);
    ActionView.setLoadFinished(task.actionView, true);
  }
}
