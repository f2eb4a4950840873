/*
 * Posted to the UI handler by SplashAdTask: initializes PhoneGap's app view, then registers
 * PhoneGapZhuiPlugin on its plugin manager. The registration needs that view to exist first.
 */
package unnamed;

import cn.zhui.client2669515.PhoneGap;

final class PluginRegisterTask
  implements Runnable
{
  private SplashAdTask parent;

  PluginRegisterTask(SplashAdTask parent)
  {
    this.parent = parent;
  }

  public final void run() {
    PhoneGap.initAppView(this.parent.phoneGap);
    PhoneGap.getAppView(this.parent.phoneGap).pluginManager.addService("PhoneGapZhuiPlugin", "cn.zhui.client2669515.PhoneGapZhuiPlugin");
  }
}
