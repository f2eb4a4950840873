/*
 * Inflates the map card layout, registers its image, text and call-panel views with
 * MapCardActivity, and then calls loadCard.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2669515.MapCardActivity;

public final class MapCardView extends LinearLayout {
    public MapCardView(MapCardActivity activity, Context context) {
        super(context);
        inflate(context, R.layout.map_card, this);
        MapCardActivity.setImageView(activity, findViewById(R.id.map_card_image));
        MapCardActivity.setTitleView(activity, findViewById(R.id.item_title_text));
        MapCardActivity.setAddressView(activity, findViewById(R.id.map_card_address_text));
        MapCardActivity.setDistanceView(activity, findViewById(R.id.map_card_distance_text));
        MapCardActivity.setPhoneView(activity, findViewById(R.id.map_card_phone_text));
        MapCardActivity.setCallPanel(activity, findViewById(R.id.map_card_call_panel));
        // Called last, after every view that MapCardRunnable writes to has been stored on the
        // activity.
        MapCardActivity.loadCard(activity);
    }
}
