/*
 * Handles a tap on the splash ad image by running the ad's first action item and dismissing the
 * ad.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.PhoneGap;

final class AdClickListener
implements View.OnClickListener
{
  private AdImageLoader parent;

  AdClickListener(AdImageLoader parent)
  {
    this.parent = parent;
  }

  public final void onClick(View paramView) {
    // With an empty action list the tap does nothing. Removing the pending hide task keeps it from
    // firing later on the already hidden ad. Counting down the close latch lets SplashAdTask go on
    // to load the start URL.
    if (this.parent.actionItems.size() > 0) {
      ActionDispatcher.dispatch(this.parent.phoneGap, (ActionItem)this.parent.actionItems.get(0), null);
      this.parent.phoneGap.uiHandler.removeCallbacks(PhoneGap.getHideAdTask(this.parent.phoneGap));
      PhoneGap.getAdLayout(this.parent.phoneGap).setVisibility(View.GONE);
      PhoneGap.getAdCloseLatch().countDown();
    }
  }
}
