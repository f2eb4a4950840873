package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2669515.RegActivity;

/**
 * Registration form; the submit view receives the four fields in order: name, password, phone,
 * email.
 */
public final class RegFormView extends RelativeLayout
{
  final RegActivity activity;

  public RegFormView(RegActivity paramRegActivity, Context paramContext)
  {
    super(paramContext);
    this.activity = paramRegActivity;
    // The fields below are looked up in the layout just inflated into this view.
    inflate(paramContext, 2130903211, this);
    EditText localEditText1 = (EditText)findViewById(2131296976);
    EditText localEditText2 = (EditText)findViewById(2131296977);
    EditText localEditText3 = (EditText)findViewById(2131296978);
    EditText localEditText4 = (EditText)findViewById(2131296979);
    ((TextView)findViewById(2131296980)).setOnClickListener(new RegSubmitListener(this, paramRegActivity, localEditText1, localEditText2, localEditText3, localEditText4));

    paramRegActivity.setHeaderTitle(getResources().getString(2131165624), null);
  }
}
