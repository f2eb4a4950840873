package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client2669515.MapCardActivity;

final class DialClickListener implements View.OnClickListener {
    private MapCardRunnable listener;

    DialClickListener(MapCardRunnable listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        Uri phoneUri = Uri.parse("tel:" + MapCardActivity.getCard(listener.activity).phone);
        Intent callIntent = new Intent("android.intent.action.DIAL", phoneUri);
        listener.activity.startActivity(callIntent);
    }
}
