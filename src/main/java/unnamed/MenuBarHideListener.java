/*
 * Tracks the menu bar's hide animation. The bar is flagged as animating at the start, and only at
 * the end is it marked hidden and the animating flag cleared.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client2669515.view.BaseMenuBar;

public final class MenuBarHideListener implements Animation.AnimationListener {
  private BaseMenuBar menuBar;

  public MenuBarHideListener(BaseMenuBar menuBar)
  {
    this.menuBar = menuBar;
  }

  @Override
  public final void onAnimationEnd(Animation animation)
  {
    BaseMenuBar.setMenuShown(menuBar, false);
    BaseMenuBar.setAnimating(menuBar, false);
  }

  @Override
  public final void onAnimationRepeat(Animation animation)
  {
  }

  @Override
  public final void onAnimationStart(Animation animation)
  {
    BaseMenuBar.setAnimating(menuBar, true);
  }
}
