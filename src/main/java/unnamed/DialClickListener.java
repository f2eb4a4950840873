/*
 * Opens the phone dialer for the map card's number when the call panel is tapped.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client2669515.MapCardActivity;

final class DialClickListener implements View.OnClickListener {
    private MapCardRunnable cardRunnable;

    DialClickListener(MapCardRunnable cardRunnable) {
        this.cardRunnable = cardRunnable;
    }

    @Override
    public final void onClick(View view) {
        // The number is read from the card at tap time. ACTION_DIAL only fills in the dialer and
        // leaves placing the call to the user.
        Uri phoneUri = Uri.parse("tel:" + MapCardActivity.getCard(cardRunnable.activity).phone);
        Intent callIntent = new Intent(Intent.ACTION_DIAL, phoneUri);
        cardRunnable.activity.startActivity(callIntent);
    }
}
