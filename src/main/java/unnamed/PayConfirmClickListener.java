package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2669515.WeShopPayActivity;

public final class PayConfirmClickListener
  implements View.OnClickListener
{
  final WeShopPayActivity activity;

  public PayConfirmClickListener(WeShopPayActivity paramWeShopPayActivity)
  {
    this.activity = paramWeShopPayActivity;
  }

  public final void onClick(View paramView)
  {
    // Asks for confirmation first. Positive runs PayDialogOkListener; the negative button has no
    // listener and only dismisses.
    new AlertDialog.Builder(this.activity).setIcon(2130837662).setTitle(2131165224).setMessage(2131165382).setPositiveButton(2131165221, new PayDialogOkListener(this)).setNegativeButton(2131165222, null).show();
  }
}
