/*
 * Last step of the splash sequence: reads the url extra from the launching intent and passes it to
 * PhoneGap.loadStartUrl. An absent extra is passed as null.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2669515.PhoneGap;

final class LaunchUrlTask
  implements Runnable
{
  private SplashAdTask parent;

  LaunchUrlTask(SplashAdTask parent)
  {
    this.parent = parent;
  }

  public final void run() {
    Intent localIntent = this.parent.phoneGap.getIntent();
    String str = localIntent.getStringExtra("url");
    PhoneGap.loadStartUrl(this.parent.phoneGap, str);
  }
}
