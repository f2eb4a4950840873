/*
 * Starts a payment for the clicked pay-type row by running PayTask2 with the activity's order ids,
 * task id and the row's type. Type 1 first checks the network and runs no task if the check fails.
 * Type 2 skips that check and shows a progress dialog, stored on the activity, before running the
 * task. Other types do nothing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.zhui.client2669515.WeShopPayActivity;

final class PayTypeClickListener
  implements View.OnClickListener
{
  private PayTypeAdapter adapter;
  private int position;

  PayTypeClickListener(PayTypeAdapter paramPayTypeAdapter, int paramInt)
  {
    this.adapter = paramPayTypeAdapter;
    this.position = paramInt;
  }

  public final void onClick(View paramView)
  {
    switch (((PayTypeItem)this.adapter.items.get(this.position)).type)
    {
    case 1:
      if (new NetworkChecker(this.adapter.activity).check())
        new PayTask2(this.adapter.activity, WeShopPayActivity.getOrderIds(this.adapter.activity), WeShopPayActivity.getTaskId(this.adapter.activity), this.adapter.context, ((PayTypeItem)this.adapter.items.get(this.position)).type).execute();
      break;
    case 2:
      WeShopPayActivity.setProgressDialog(this.adapter.activity, ProgressDialog.show(this.adapter.activity, "", this.adapter.activity.getString(2131165262)));
      new PayTask2(this.adapter.activity, WeShopPayActivity.getOrderIds(this.adapter.activity), WeShopPayActivity.getTaskId(this.adapter.activity), this.adapter.context, ((PayTypeItem)this.adapter.items.get(this.position)).type).execute();
      break;
    default:
      break;
    }
  }
}
