/*
 * Fades the splash ad layout out over one second, hides it and releases the ad-close latch. That
 * lets SplashAdTask go on to post LaunchUrlTask.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2669515.PhoneGap;

public final class SplashFadeTask
  implements Runnable
{
  private PhoneGap phoneGap;

  public SplashFadeTask(PhoneGap paramPhoneGap)
  {
    this.phoneGap = paramPhoneGap;
  }

  public final void run()
  {
    AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0F, 0.0F);
    localAlphaAnimation.setDuration(1000L);
    PhoneGap.getAdLayout(this.phoneGap).startAnimation(localAlphaAnimation);
    PhoneGap.getAdLayout(this.phoneGap).setVisibility(View.GONE);
    PhoneGap.getAdCloseLatch().countDown();
  }
}
