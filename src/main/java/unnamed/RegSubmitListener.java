/*
 * Submit handler of the registration form: reads and trims all four fields. When name and password
 * are both non-empty, it starts RegRequestTask on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2669515.RegActivity;

final class RegSubmitListener
implements View.OnClickListener
{
  final RegFormView parent;
  private EditText nameField;
  private EditText passwordField;
  private EditText phoneField;
  private EditText emailField;

  RegSubmitListener(RegFormView parent, RegActivity activity, EditText nameField, EditText passwordField, EditText phoneField, EditText emailField)
  {
    this.parent = parent;
    this.nameField = nameField;
    this.passwordField = passwordField;
    this.phoneField = phoneField;
    this.emailField = emailField;
  }

  public final void onClick(View paramView) {
    String str1 = this.nameField.getText().toString().trim();
    String str2 = this.passwordField.getText().toString().trim();
    String str3 = this.phoneField.getText().toString().trim();
    String str4 = this.emailField.getText().toString().trim();

    // An empty name or password is ignored with no message, while phone and email may be empty.
    // Each valid click starts its own request thread.
    if ((str1 != null) && (str2 != null) && (!str1.equals("")) && (!str2.equals("")))
      new Thread(new RegRequestTask(this, str1, str2, str3, str4)).start();
  }
}
