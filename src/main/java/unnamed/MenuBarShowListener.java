/*
 * Tracks the menu bar's show animation. The bar is flagged as animating at the start, and only
 * when the animation ends is it marked shown and the animating flag cleared.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client2669515.view.BaseMenuBar;

public final class MenuBarShowListener implements Animation.AnimationListener {
  private BaseMenuBar menuBar;

  public MenuBarShowListener(BaseMenuBar menuBar)
  {
    this.menuBar = menuBar;
  }

  @Override
  public final void onAnimationEnd(Animation animation)
  {
    BaseMenuBar.setMenuShown(menuBar, true);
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
