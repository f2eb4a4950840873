/*
 * Runs once the splash ad has loaded and schedules PhoneGap's hide-ad task on the UI handler, to
 * run after the configured show duration.
 */
package unnamed;

import cn.zhui.client2669515.PhoneGap;

final class AdAutoHideTask
implements Runnable
{
  private SplashAdTask parent;

  AdAutoHideTask(SplashAdTask parent)
  {
    this.parent = parent;
  }

  public final void run() {
    this.parent.phoneGap.uiHandler.postDelayed(PhoneGap.getHideAdTask(this.parent.phoneGap), this.parent.phoneGap.adConfig.showDuration);
  }
}
