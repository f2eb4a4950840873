/*
 * OK handler of the pay confirmation: it sets the pay activity's result to 1, starts BaseActivity
 * with action 200003, buyok false and the target UID, then finishes the pay activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.WeShopPayActivity;

final class PayDialogOkListener
  implements DialogInterface.OnClickListener
{
  private PayConfirmClickListener parent;

  PayDialogOkListener(PayConfirmClickListener paramPayConfirmClickListener)
  {
    this.parent = paramPayConfirmClickListener;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // The result is set before finish, so whoever opened the pay screen receives 1 rather than the
    // default cancel code.
    this.parent.activity.setResult(1);
    Intent localIntent = new Intent(this.parent.activity.getBaseContext(), BaseActivity.class);
    ActionItem localActionItem = new ActionItem();
    localActionItem.actionId = 200003;
    localIntent.putExtra("buyok", false);
    localIntent.putExtra("toUID", WeShopPayActivity.getToUid(this.parent.activity));
    localIntent.putExtra("ActionItem", localActionItem);
    // Started for result with request code 60234, the same code the successful-payment path uses.
    this.parent.activity.startActivityForResult(localIntent, 60234);
    this.parent.activity.finish();
  }
}
