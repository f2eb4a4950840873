/*
 * Registration form view: inflates reg_form into itself, sets the header title and attaches a
 * submit listener.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;

import cn.zhui.client2669515.RegActivity;

public final class RegFormView extends RelativeLayout
{
  final RegActivity activity;

  public RegFormView(RegActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
    inflate(context, R.layout.reg_form, this);
    EditText nameField = findViewById(R.id.reg_name_edit);
    EditText passwordField = findViewById(R.id.reg_password_edit);
    EditText phoneField = findViewById(R.id.reg_phone_edit);
    EditText emailField = findViewById(R.id.reg_email_edit);
    // The four fields are passed as references, so the listener reads their text at click time,
    // not when the view is built.
    findViewById(R.id.reg_submit_button).setOnClickListener(new RegSubmitListener(this, activity, nameField, passwordField, phoneField, emailField));

    activity.setHeaderTitle(getResources().getString(R.string.title_register), null);
  }
}
