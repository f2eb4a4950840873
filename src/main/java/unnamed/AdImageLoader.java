/*
 * Loads the splash ad image off the UI thread and shows it when ready. doInBackground turns the
 * single URL argument into a bitmap through loadBitmap. On the UI thread, onPostExecute sets that
 * bitmap into the ImageView, adds the click action for ad type 0 and marks the ad loaded. The
 * ad-load latch is counted down whether or not a bitmap arrived, so a failed load still releases
 * SplashAdTask.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client2669515.PhoneGap;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class AdImageLoader extends AsyncTask
{
  final PhoneGap phoneGap;
  private Context context;
  private ImageView imageView;
  /**
   * The ad's action items; AdClickListener runs only the first of them.
   */
  ArrayList actionItems;

  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return loadBitmap((String[])paramArrayOfObject);
  }

  protected final void onPostExecute(Object paramObject) {
    Bitmap localBitmap = (Bitmap)paramObject;
    // A null bitmap leaves the ImageView empty and the ad marked not loaded. SplashAdTask then
    // skips the auto-hide and releases the close latch itself.
    if (localBitmap != null) {
      this.imageView.setImageBitmap(localBitmap);
      if (this.phoneGap.adConfig.adType == 0) {
        this.imageView.setOnClickListener(new AdClickListener(this));
      }
      PhoneGap.setAdLoaded(this.phoneGap, true);
    }
    PhoneGap.getAdLoadLatch().countDown();
  }

  public AdImageLoader(PhoneGap paramPhoneGap, Context paramContext, ImageView paramImageView, ArrayList paramArrayList)
  {
    this.phoneGap = paramPhoneGap;
    this.context = paramContext;
    this.imageView = paramImageView;
    this.actionItems = paramArrayList;
  }

  // loads the ad image from the local cache, or downloads it, scales it to 60% of the screen width and caches it
  private Bitmap loadBitmap(String[] paramArrayOfString) {
    Bitmap localObject = null;
    try {
      String url = paramArrayOfString[0];
      // The cache file name is keyed on ImageCompressor.md5 of the URL, so each distinct URL gets
      // its own file in the app's private files directory.
      String cacheName = "ZHUI_ICONCACHE_" + ImageCompressor.md5(url) + ".png";
      if (this.phoneGap.getFileStreamPath(cacheName).exists()) {
        localObject = BitmapFactory.decodeFile(this.phoneGap.getFileStreamPath(cacheName).getAbsolutePath());
      } else {
        Bitmap localBitmap = HttpClient.downloadBitmap(this.context, url);
        int height = localBitmap.getHeight();
        int width = localBitmap.getWidth();
        int scaledWidth = this.phoneGap.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
        // The height keeps the aspect ratio. On a 1080-pixel-wide screen the target width is 648,
        // so a 400x200 download becomes 648x324.
        localObject = Bitmap.createScaledBitmap(localBitmap, scaledWidth, height * scaledWidth / width, true);
        // A bitmap already of that size comes back as itself, and is kept.
        if (localObject != localBitmap)
          localBitmap.recycle();
        FileOutputStream localFileOutputStream = this.phoneGap.openFileOutput(cacheName, Context.MODE_PRIVATE);
        try {
          localObject.compress(Bitmap.CompressFormat.PNG, 90, localFileOutputStream);
        } finally {
          localFileOutputStream.close();
        }
      }
    } catch (Exception localException) {
      // A failure is only logged, and the method returns whatever was built so far. That is null
      // if nothing was decoded, or the scaled bitmap if only the cache write failed.
      localException.printStackTrace();
    }
    return localObject;
  }
}
