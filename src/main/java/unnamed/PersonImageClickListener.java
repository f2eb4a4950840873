/*
 * When an item's main image is tapped, opens ImageViewDialogActivity from the adapter's activity,
 * passing the item's image value as the SourceID extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2669515.ImageViewDialogActivity;

final class PersonImageClickListener implements View.OnClickListener {
    private PersonDetailItem item;
    private PersonDetailAdapter adapter;

    PersonImageClickListener(PersonDetailAdapter adapter, PersonDetailItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.adapter.activity, ImageViewDialogActivity.class);
        intent.putExtra("SourceID", this.item.image);
        this.adapter.activity.startActivity(intent);
    }
}
