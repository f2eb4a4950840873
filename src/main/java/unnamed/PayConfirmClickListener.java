/*
 * Click handler that asks for confirmation in an alert dialog. OK hands off to
 * PayDialogOkListener, which reaches the pay activity through this listener's field, and Cancel
 * only dismisses.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2669515.WeShopPayActivity;

public final class PayConfirmClickListener
  implements View.OnClickListener
{
  /**
   * Package-visible so the OK listener can reach the pay activity.
   */
  final WeShopPayActivity activity;

  public PayConfirmClickListener(WeShopPayActivity paramWeShopPayActivity)
  {
    this.activity = paramWeShopPayActivity;
  }

  public final void onClick(View paramView)
  {
    new AlertDialog.Builder(this.activity).setIcon(R.drawable.dialog_alert_icon).setTitle(R.string.dialog_notice_title).setMessage(R.string.pay_confirm_message).setPositiveButton(R.string.dialog_ok_button, new PayDialogOkListener(this)).setNegativeButton(R.string.dialog_cancel_button, null).show();
  }
}
