/*
 * Runs on the activity's handler after a failed logout request or an exception. It shows a failure
 * toast and dismisses the progress dialog, leaving the activity open.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2669515.OptionListActivity;

final class LogoutFailPoster
  implements Runnable
{
  private LogoutTask parent;

  LogoutFailPoster(LogoutTask parent)
  {
    this.parent = parent;
  }

  public final void run() {
    Toast.makeText(this.parent.parent.parent.owner.activity, this.parent.parent.parent.owner.activity.getString(R.string.logout_failed_toast), Toast.LENGTH_SHORT).show();

    OptionListActivity.getProgressDialog(this.parent.parent.parent.owner.activity).dismiss();
  }
}
