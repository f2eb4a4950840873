/*
 * When a sub item's image is tapped, opens ImageViewDialogActivity from the adapter's activity,
 * passing the sub item's image value as the SourceID extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2669515.ImageViewDialogActivity;

final class PersonActionImageClickListener implements View.OnClickListener {
    private PersonDetailAdapter adapter;
    private PersonSubItem action;

    PersonActionImageClickListener(PersonDetailAdapter adapter, PersonSubItem action) {
        this.adapter = adapter;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.adapter.activity, ImageViewDialogActivity.class);
        intent.putExtra("SourceID", this.action.image);
        this.adapter.activity.startActivity(intent);
    }
}
