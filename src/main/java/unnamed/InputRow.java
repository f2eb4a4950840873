package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2669515.view.ActionView;

/**
 * Row with icon, button, input and counter, looked up after inflating the layout into this row.
 */
public final class InputRow extends LinearLayout {
  public ImageView icon;
  public Button button;
  public EditText input;
  public TextView counter;

  public InputRow(ActionView actionview, Context context)
  {
    super(context);
    inflate(context, 2130903042, this);
    icon = ((ImageView)findViewById(2131296267));
    button = ((Button)findViewById(2131296268));
    input = ((EditText)findViewById(2131296269));
    counter = ((TextView)findViewById(2131296270));
  }
}
