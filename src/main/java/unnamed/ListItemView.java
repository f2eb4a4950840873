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

        inflate(context, 2130903201, this);
        footerView = findViewById(2131296944);
        titleView = (TextView)findViewById(2131296943);
    }
}
