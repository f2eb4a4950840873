package unnamed;

import android.view.View;

import cn.zhui.client2669515.view.ActionView;

/**
 * Always opens the first item of the result captured at construction, with the extra from the
 * view's current data.
 */
public final class ItemClickListener implements View.OnClickListener {
  private ActionView view;
  private ActionData result;

  public ItemClickListener(ActionView view, ActionData result)
  {
    this.view = view;
    this.result = result;
  }

  @Override
  public final void onClick(View v)
  {
    ActionView.openAction(view, ActionView.getActivity(view), (ActionItem)result.items.get(0), ActionView.getActionData(view).extra);
  }
}
