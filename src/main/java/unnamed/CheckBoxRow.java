/*
 * A row view that inflates check_box_row into itself and exposes its CheckBox in a public field
 * for the caller to read or set.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.zhui.client2669515.view.ActionView;

public final class CheckBoxRow extends LinearLayout {
  public CheckBox checkBox;

  public CheckBoxRow(ActionView actionview, Context context)
  {
    super(context);
    inflate(context, R.layout.check_box_row, this);
    checkBox = findViewById(R.id.check_box_row_checkbox);
  }
}
