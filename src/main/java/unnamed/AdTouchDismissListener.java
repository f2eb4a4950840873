package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2669515.PhoneGap;

final class AdTouchDismissListener
implements View.OnTouchListener
{
  private AdDisplayTask parent;

  AdTouchDismissListener(AdDisplayTask parent)
  {
    this.parent = parent;
  }

  /**
   * Cancels the pending auto-hide, hides the ad (8 is GONE) and releases the close latch.
   */
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
    this.parent.parent.phoneGap.uiHandler.removeCallbacks(PhoneGap.getHideAdTask(this.parent.parent.phoneGap));
    PhoneGap.getTouchedAd(this.parent.parent.phoneGap).setVisibility(8);
    PhoneGap.getAdCloseLatch().countDown();
    return true;
  }
}
