/*
 * Runs the splash sequence off the UI thread and coordinates with UI-handler tasks through two
 * latches from PhoneGap. The ad-load latch opens at once when no ad is due, or after AdImageLoader
 * finishes. The ad-close latch opens at once if nothing loaded, or later when the ad is dismissed.
 * Only then is LaunchUrlTask posted.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2669515.PhoneGap;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class SplashAdTask
  implements Runnable
{
  final PhoneGap phoneGap;

  public SplashAdTask(PhoneGap paramPhoneGap)
  {
    this.phoneGap = paramPhoneGap;
  }

  public final void run() {
    SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    Date localDate = new Date();
    SharedPreferences localSharedPreferences = this.phoneGap.getSharedPreferences("login", Context.MODE_PRIVATE);
    PhoneGap.setPrefsHelper(this.phoneGap, new PrefsHelper(localSharedPreferences));
    try {
      if (this.phoneGap.adConfig != null) {
        // the ad is shown again only once the popup interval (in minutes) has passed
        Date localDate2 = localSimpleDateFormat.parse(PhoneGap.getPrefsHelper(this.phoneGap).getString("LastAdvPopupDate", "1900-01-01 00:00:00"));
        // Example: a last popup at 10:00:00 with an interval of 30 adds 1,800,000 ms, so the ad is
        // due only after 10:30:00. The 1900 default makes a first run always due.
        localDate2.setTime(localDate2.getTime() + this.phoneGap.adConfig.popupInterval * 1000 * 60);
        if (localDate2.before(localDate))
          this.phoneGap.uiHandler.post(new AdDisplayTask(this));
        else
          PhoneGap.getAdLoadLatch().countDown();
      }
      else {
        PhoneGap.getAdLoadLatch().countDown();
      }
      PhoneGap.getAdLoadLatch().await();
      if (PhoneGap.isAdLoaded(this.phoneGap)) {
        this.phoneGap.uiHandler.post(new AdAutoHideTask(this));
        // The popup time is recorded only when an ad actually loaded.
        PhoneGap.getPrefsHelper(this.phoneGap).putString("LastAdvPopupDate", localSimpleDateFormat.format(localDate));
      } else {
        PhoneGap.getAdCloseLatch().countDown();
      }
      this.phoneGap.uiHandler.post(new PluginRegisterTask(this));
      PhoneGap.getAdCloseLatch().await();
      this.phoneGap.uiHandler.post(new LaunchUrlTask(this));
    } catch (Exception localException) {
      localException.printStackTrace();
    }
  }
}
