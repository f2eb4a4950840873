package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.zhui.client2669515.view.ActionView;

/**
 * Row view inflated into itself; the check box exists only after inflation.
 */
public final class CheckBoxRow extends LinearLayout {
  public CheckBox checkBox;

  public CheckBoxRow(ActionView actionview, Context context)
  {
    super(context);
    inflate(context, 2130903041, this);
    checkBox = ((CheckBox)findViewById(2131296265));
  }
}
