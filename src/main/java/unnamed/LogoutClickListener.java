package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2669515.UserInfoActivity;

final class LogoutClickListener
  implements View.OnClickListener
{
  final UserInfoView parent;
  private String loginStr;

  LogoutClickListener(UserInfoView parent, UserInfoActivity activity, String loginStr)
  {
    this.parent = parent;
    this.loginStr = loginStr;
  }

  /**
   * Decided by the login string captured when the view was built, not the current prefs.
   */
  public final void onClick(View paramView) {
    // Logged in: confirm logout. Logged out: offer login, register or cancel.
    if (!this.loginStr.equals(""))
      new AlertDialog.Builder(this.parent.activity).setIcon(2130837662).setTitle(2131165224).setMessage(2131165375).setPositiveButton(2131165221, new LogoutConfirmListener(this)).setNegativeButton(2131165222, new LogoutCancelListener(this)).show();
    else
      new AlertDialog.Builder(this.parent.activity).setIcon(2130837662).setTitle(2131165224).setMessage(this.parent.activity.getString(2131165678)).setPositiveButton(2131165228, new OpenLoginListener(this)).setNeutralButton(2131165264, new RegisterClickListener(this)).setNegativeButton(2131165265, new LogoutCancelListener(this)).show();
  }
}
