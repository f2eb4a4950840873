package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client2669515.view.ActionView;

/**
 * Card row with header, body, icon and button, looked up after inflating the layout into this row.
 */
public final class ActionCardRow extends LinearLayout {
  public RelativeLayout header;
  public RelativeLayout body;
  public ImageView icon;
  public Button button;

  public ActionCardRow(ActionView actionview, Context context)
  {
    super(context);
    inflate(context, 2130903043, this);
    header = ((RelativeLayout)findViewById(2131296274));
    body = ((RelativeLayout)findViewById(2131296277));
    icon = ((ImageView)findViewById(2131296272));
    button = ((Button)findViewById(2131296273));
  }
}
