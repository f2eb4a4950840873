package unnamed;

import android.view.View;

import cn.zhui.client2669515.view.ActionView;

/**
 * Always opens the first item of the action data captured at construction, with the extra from the
 * view's current data.
 */
public final class ItemClickListener implements View.OnClickListener {
  private ActionView view;
  private ActionData actionData;

  public ItemClickListener(ActionView view, ActionData actionData)
  {
    this.view = view;
    this.actionData = actionData;
  }

  @Override
  public final void onClick(View v)
  {
    ActionView.openAction(view, ActionView.getActivity(view), (ActionItem)actionData.items.get(0), ActionView.getActionData(view).extra);
  }
}
