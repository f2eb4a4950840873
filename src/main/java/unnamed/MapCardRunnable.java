/*
 * Fills the map card screen from the activity's card. It loads the card's image at the activity's
 * image width and height, sets the name, address, distance and phone text, hooks the call panel to
 * DialClickListener, and uses the name as the title. It touches views, so it has to run on the UI
 * thread.
 */
package unnamed;

import cn.zhui.client2669515.MapCardActivity;

public final class MapCardRunnable implements Runnable {
    final MapCardActivity activity;

    public MapCardRunnable(MapCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.imageLoader.loadImage(this.activity, ApiRequest.buildImageUrl(this.activity, MapCardActivity.getCard(activity).imageUrl, MapCardActivity.getImageWidth(activity), MapCardActivity.getImageHeight(activity)), MapCardActivity.getImageView(activity), activity.defaultImage, MapCardActivity.getImageWidth(activity), MapCardActivity.getImageHeight(activity), null, 0);
        MapCardActivity.getTitleView(activity).setText(MapCardActivity.getCard(activity).name);
        MapCardActivity.getAddressView(activity).setText(MapCardActivity.getCard(activity).address);
        MapCardActivity.getDistanceView(activity).setText(MapCardActivity.getCard(activity).distance);
        MapCardActivity.getPhoneView(activity).setText(MapCardActivity.getCard(activity).phone);
        // The listener keeps this runnable so it can reach the activity when tapped.
        MapCardActivity.getCallPanel(activity).setOnClickListener(new DialClickListener(this));
        this.activity.setTitleBar(MapCardActivity.getCard(activity).name, null);
    }
}
