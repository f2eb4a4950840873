package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2669515.MapCardActivity;

public final class MapCardView extends LinearLayout {
    public MapCardView(MapCardActivity activity, Context context) {
        super(context);
        inflate(context, 2130903104, this);
        MapCardActivity.setImageView(activity, (ImageView) findViewById(2131296534));
        MapCardActivity.setTitleView(activity, (TextView) findViewById(2131296464));
        MapCardActivity.setAddressView(activity, (TextView) findViewById(2131296539));
        MapCardActivity.setDistanceView(activity, (TextView) findViewById(2131296537));
        MapCardActivity.setPhoneView(activity, (TextView) findViewById(2131296543));
        MapCardActivity.setCallPanel(activity, (RelativeLayout) findViewById(2131296541));
        MapCardActivity.loadCard(activity);
    }
}
