/*
 * Dialog button handler on the pay list: dismisses the dialog, then finishes the activity with the
 * pay item's result code. This is the same ending as PayHandler's success path.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2669515.PaylistActivity;

public final class PayResultDismissListener
  implements DialogInterface.OnClickListener
{
  private PaylistActivity activity;

  public PayResultDismissListener(PaylistActivity paramPaylistActivity)
  {
    this.activity = paramPaylistActivity;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
    this.activity.setResult(this.activity.payItem.resultCode);
    this.activity.finish();
  }
}
