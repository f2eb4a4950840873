/*
 * Dialog button handler that does nothing when clicked; the activity argument is neither used nor
 * stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2669515.ShareActivity;

public final class ShareDialogNoopListener
  implements DialogInterface.OnClickListener
{
  public ShareDialogNoopListener(ShareActivity paramShareActivity)
  {
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
