/*
 * A row view for an action card: its constructor inflates the action_card_row layout into itself
 * and keeps the header, body, icon and button children in public fields for the caller to fill.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client2669515.view.ActionView;

public final class ActionCardRow extends LinearLayout {
  public RelativeLayout header;
  public RelativeLayout body;
  public ImageView icon;
  public Button button;

  public ActionCardRow(ActionView actionview, Context context)
  {
    super(context);
    inflate(context, R.layout.action_card_row, this);
    header = findViewById(R.id.action_card_header_layout);
    body = findViewById(R.id.action_card_body_layout);
    icon = findViewById(R.id.action_card_icon);
    button = findViewById(R.id.row_action_button);
  }
}
