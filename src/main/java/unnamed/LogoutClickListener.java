/*
 * Handles the user-info screen's account button by choosing a dialog from the login string
 * captured when the view was built.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2669515.UserInfoActivity;

final class LogoutClickListener
  implements View.OnClickListener
{
  final UserInfoView parent;
  /**
   * Value of the loginstr preference at construction time. It is not read again, so the dialog
   * reflects the state when UserInfoView was created.
   */
  private String loginStr;

  LogoutClickListener(UserInfoView parent, UserInfoActivity activity, String loginStr)
  {
    this.parent = parent;
    this.loginStr = loginStr;
  }

  public final void onClick(View paramView) {
    // A non-empty string means signed in and asks to confirm logout. An empty one offers login,
    // register or cancel instead.
    if (!this.loginStr.equals(""))
      new AlertDialog.Builder(this.parent.activity).setIcon(R.drawable.dialog_alert_icon).setTitle(R.string.dialog_notice_title).setMessage(R.string.logout_confirm_message).setPositiveButton(R.string.dialog_ok_button, new LogoutConfirmListener(this)).setNegativeButton(R.string.dialog_cancel_button, new LogoutCancelListener(this)).show();
    else
      new AlertDialog.Builder(this.parent.activity).setIcon(R.drawable.dialog_alert_icon).setTitle(R.string.dialog_notice_title).setMessage(this.parent.activity.getString(R.string.login_or_register_prompt_message)).setPositiveButton(R.string.dialog_login_button, new OpenLoginListener(this)).setNeutralButton(R.string.dialog_register_button, new RegisterClickListener(this)).setNegativeButton(R.string.dialog_login_prompt_cancel_button, new LogoutCancelListener(this)).show();
  }
}
