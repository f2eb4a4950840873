/*
 * Dialog button handler that opens the image viewer from a plain Context rather than an Activity,
 * passing the stored id as the SourceID extra; the clicked button is ignored.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2669515.ImageViewerActivity;

final class ImageOpenContextListener
  implements DialogInterface.OnClickListener
{
  private Context context;
  private String sourceId;

  ImageOpenContextListener(Context paramContext, String paramString)
  {
    this.context = paramContext;
    this.sourceId = paramString;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    Intent localIntent = new Intent(this.context, ImageViewerActivity.class);
    localIntent.putExtra("SourceID", this.sourceId);
    this.context.startActivity(localIntent);
  }
}
