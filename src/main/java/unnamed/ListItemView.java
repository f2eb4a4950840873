/*
 * Inflates a list item layout into this view and exposes its footer and title views as public
 * fields. The code that builds the list can then fill or hide them directly.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2669515.BaseActivity;

public final class ListItemView extends LinearLayout {
    public View footerView;
    public TextView titleView;

    public ListItemView(BaseActivity activity, Context context) {
        super(context);

        inflate(context, R.layout.list_item_view, this);
        footerView = findViewById(R.id.list_item_footer);
        titleView = findViewById(R.id.list_item_title_text);
    }
}
