/*
 * The "more" entry of the menu list forwards the tap to the menu bar's menu listener, doing
 * nothing when no listener is set.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.view.BaseMenuBar;

final class MenuItemClickListener implements View.OnClickListener {
  private ActionListAdapter adapter;

  MenuItemClickListener(ActionListAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View v)
  {
    if (BaseMenuBar.getMenuListener(adapter.menuBar) != null)
      BaseMenuBar.getMenuListener(adapter.menuBar).onMenuClick();
  }
}
