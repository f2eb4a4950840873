/*
 * Dismisses the splash ad on a touch of the ad layout. AdDisplayTask registers it only when the ad
 * configuration enables close on touch.
 */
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
   * Cancels the pending auto-hide, hides the ad and releases the close latch.
   */
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
    this.parent.parent.phoneGap.uiHandler.removeCallbacks(PhoneGap.getHideAdTask(this.parent.parent.phoneGap));
    PhoneGap.getAdLayout(this.parent.parent.phoneGap).setVisibility(View.GONE);
    PhoneGap.getAdCloseLatch().countDown();
    // Returning true consumes the event, so the layout's own touch handling does not run.
    return true;
  }
}
