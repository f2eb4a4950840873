package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client2669515.PhoneGap;

/**
 * Posted to the UI thread by SplashAdTask; builds the full-screen ad overlay and starts the image
 * download.
 */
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
    this.parent.phoneGap.setContentView(PhoneGap.getRootLayout(this.parent.phoneGap));

    PhoneGap.setAdLayout(this.parent.phoneGap, new LinearLayout(this.parent.phoneGap));
    // -1, -1 is MATCH_PARENT in both directions, so the ad covers the screen.
    PhoneGap.getAdLayout(this.parent.phoneGap).setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
    // 17 is Gravity.CENTER; the orientation 1 below is vertical.
    PhoneGap.getAdBox(this.parent.phoneGap).setGravity(17);
    PhoneGap.getAdColumn(this.parent.phoneGap).setOrientation(1);
    PhoneGap.getAdBackground(this.parent.phoneGap).setBackgroundColor(this.parent.phoneGap.adConfig.backgroundColor);
    if (this.parent.phoneGap.adConfig.closeOnTouch) {
      PhoneGap.getTouchArea(this.parent.phoneGap).setOnTouchListener(new AdTouchDismissListener(this));
    }
    // Only types 0 and 1 show an image; type 0 also gets a click action in AdImageLoader.
    switch (this.parent.phoneGap.adConfig.adType) {
    case 0:
    case 1:
      PhoneGap.setAdImageView(this.parent.phoneGap, new ImageView(this.parent.phoneGap));
      PhoneGap.getAdImage(this.parent.phoneGap).setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
      PhoneGap.getAdImageHolder(this.parent.phoneGap).addView(PhoneGap.getAdImageChild(this.parent.phoneGap));
      PhoneGap.getRootContainer(this.parent.phoneGap).addView(PhoneGap.getAdPanel(this.parent.phoneGap));
      new AdImageLoader(this.parent.phoneGap, this.parent.phoneGap, PhoneGap.getImageTarget(this.parent.phoneGap), this.parent.phoneGap.adConfig.actionItems).execute(new String[] { this.parent.phoneGap.adConfig.imageUrl });
      break;
    default:
      break;
    }
  }
}
