/*
 * Shares a web page link through the WeChat SDK from a background task. It builds a media message
 * with title, description and link, and optionally downloads the image URL to make a thumbnail.
 * The request goes through the application's shared API object to either the timeline or a chat.
 * Failures are only printed, and the task always returns false.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import cn.zhui.client2669515.MyApplication;

import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.InputStream;
import java.net.URL;

public final class WeChatShareTask extends AsyncTask
{
  private String description;
  private String imageUrl;
  private String linkUrl;
  private boolean toTimeline;
  private String title;

  public WeChatShareTask(String imageUrl, String linkUrl, String description, String title, boolean toTimeline)
  {
    this.imageUrl = imageUrl;
    this.linkUrl = linkUrl;
    this.description = description;
    this.title = title;
    this.toTimeline = toTimeline;
  }

  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    try
    {
      WXWebpageObject localWXWebpageObject = new WXWebpageObject();
      localWXWebpageObject.webpageUrl = this.linkUrl;
      WXMediaMessage localWXMediaMessage = new WXMediaMessage(localWXWebpageObject);
      localWXMediaMessage.title = this.title;
      localWXMediaMessage.description = this.description;
      // A null or empty image URL sends the message with no thumbnail.
      if (this.imageUrl != null && !this.imageUrl.equals(""))
      {
        // The image is fetched on this worker thread, and the stream is closed even if decoding
        // throws. If decodeStream returns null, the scaling throws and the catch skips the whole
        // share.
        InputStream localInputStream = new URL(this.imageUrl).openStream();
        Bitmap localBitmap;
        try {
          localBitmap = BitmapFactory.decodeStream(localInputStream);
        } finally {
          localInputStream.close();
        }
        // Scaled to exactly 100x100, ignoring aspect ratio; the full-size bitmap is recycled once
        // scaled, unless it already was 100x100 and so is the scaled one.
        Bitmap localScaledBitmap = Bitmap.createScaledBitmap(localBitmap, 100, 100, true);
        if (localScaledBitmap != localBitmap)
          localBitmap.recycle();
        // The scaled bitmap becomes the message thumbnail as bytes.
        localWXMediaMessage.thumbData = ImageCompressor.bitmapToBytes(localScaledBitmap, true);
      }
      SendMessageToWX.Req localReq = new SendMessageToWX.Req();
      // Appending the current time keeps the transaction ids of separate shares distinct.
      localReq.transaction = "webpage" + System.currentTimeMillis();
      localReq.message = localWXMediaMessage;
      // scene 1 shares to the timeline, 0 to a chat
      localReq.scene = this.toTimeline ? 1 : 0;
      MyApplication.wxApi.sendReq(localReq);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return false;
  }
}
