/*
 * Dialog button handler that opens the image viewer from the given activity, passing the stored id
 * as the SourceID extra; the dialog and button index are ignored.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2669515.ImageViewerActivity;

final class ImageOpenClickListener
  implements DialogInterface.OnClickListener
{
  private Activity activity;
  private String sourceId;

  ImageOpenClickListener(Activity paramActivity, String paramString)
  {
    this.activity = paramActivity;
    this.sourceId = paramString;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    Intent localIntent = new Intent(this.activity, ImageViewerActivity.class);
    localIntent.putExtra("SourceID", this.sourceId);
    this.activity.startActivity(localIntent);
  }
}
