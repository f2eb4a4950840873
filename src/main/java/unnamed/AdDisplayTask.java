/*
 * Builds the full-screen splash ad and starts loading its image; SplashAdTask posts it to the UI
 * handler. It makes PhoneGap's root layout the content view and creates a centered vertical ad
 * layout with the configured background color. That layout can be dismissed by touch when the
 * configuration allows it. For image ad types it adds an ImageView and hands it to AdImageLoader,
 * whose completion counts down the ad-load latch that SplashAdTask waits on.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client2669515.PhoneGap;

final class AdDisplayTask
implements Runnable
{
  final SplashAdTask parent;

  AdDisplayTask(SplashAdTask parent)
  {
    this.parent = parent;
  }

  public final void run()
  {
    // The root layout has to be the content view before the ad layout is added to it below.
    this.parent.phoneGap.setContentView(PhoneGap.getRootLayout(this.parent.phoneGap));

    PhoneGap.setAdLayout(this.parent.phoneGap, new LinearLayout(this.parent.phoneGap));
    PhoneGap.getAdLayout(this.parent.phoneGap).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    PhoneGap.getAdLayout(this.parent.phoneGap).setGravity(Gravity.CENTER);
    PhoneGap.getAdLayout(this.parent.phoneGap).setOrientation(LinearLayout.VERTICAL);
    PhoneGap.getAdLayout(this.parent.phoneGap).setBackgroundColor(this.parent.phoneGap.adConfig.backgroundColor);
    if (this.parent.phoneGap.adConfig.closeOnTouch) {
      PhoneGap.getAdLayout(this.parent.phoneGap).setOnTouchListener(new AdTouchDismissListener(this));
    }
    // Types 0 and 1 both show an image, but only type 0 later gets a click action in
    // AdImageLoader. Any other value adds no ad view.
    switch (this.parent.phoneGap.adConfig.adType) {
    case 0:
    case 1:
      PhoneGap.setAdImage(this.parent.phoneGap, new ImageView(this.parent.phoneGap));
      PhoneGap.getAdImage(this.parent.phoneGap).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      PhoneGap.getAdLayout(this.parent.phoneGap).addView(PhoneGap.getAdImage(this.parent.phoneGap));
      PhoneGap.getRootLayout(this.parent.phoneGap).addView(PhoneGap.getAdLayout(this.parent.phoneGap));
      new AdImageLoader(this.parent.phoneGap, this.parent.phoneGap, PhoneGap.getAdImage(this.parent.phoneGap), this.parent.phoneGap.adConfig.actionItems).execute(new String[] { this.parent.phoneGap.adConfig.imageUrl });
      break;
    default:
      break;
    }
  }
}
