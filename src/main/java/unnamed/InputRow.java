/*
 * A row view that inflates input_row into itself and keeps its icon, button, text input and
 * character counter in public fields; CharCountWatcher reads the input and counter fields to count
 * and cap the text.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2669515.view.ActionView;

public final class InputRow extends LinearLayout {
  public ImageView icon;
  public Button button;
  public EditText input;
  public TextView counter;

  public InputRow(ActionView actionview, Context context)
  {
    super(context);
    inflate(context, R.layout.input_row, this);
    icon = findViewById(R.id.input_row_icon);
    button = findViewById(R.id.input_row_button);
    input = findViewById(R.id.input_row_edit_text);
    counter = findViewById(R.id.input_row_char_counter_text);
  }
}
