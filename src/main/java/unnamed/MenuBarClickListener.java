/*
 * Click handler that toggles the menu bar it was built with, whatever view was clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.view.BaseMenuBar;

public final class MenuBarClickListener implements View.OnClickListener {
  private BaseMenuBar menuBar;

  public MenuBarClickListener(BaseMenuBar menuBar)
  {
    this.menuBar = menuBar;
  }

  @Override
  public final void onClick(View v)
  {
    menuBar.toggleMenu();
  }
}
