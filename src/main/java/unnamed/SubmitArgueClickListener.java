/*
 * Shows the activity's progress dialog, then submits the dispute on a new thread, whose runnable
 * dismisses the dialog when done.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.WeShopArgueActivity;

public final class SubmitArgueClickListener
  implements View.OnClickListener
{
  final WeShopArgueActivity activity;

  public SubmitArgueClickListener(WeShopArgueActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    WeShopArgueActivity.getProgressDialog(this.activity).show();
    new Thread(new ArgueSubmitRunnable(this)).start();
  }
}
