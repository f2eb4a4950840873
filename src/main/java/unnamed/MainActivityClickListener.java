/*
 * Home menu entry: it toggles the menu bar, then starts main with CLEAR_TOP and SINGLE_TOP, so
 * activities above an existing main are cleared and that instance is reused.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2669515.main;

final class MainActivityClickListener implements View.OnClickListener {
  private ActionListAdapter adapter;

  MainActivityClickListener(ActionListAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View v)
  {
    adapter.menuBar.toggleMenu();
    Intent sub = new Intent(adapter.activity, main.class);
    sub.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    sub.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    adapter.activity.startActivity(sub);
  }
}
