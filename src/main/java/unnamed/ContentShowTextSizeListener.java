/*
 * Shows a single-choice dialog of small, medium and large text sizes with the stored size
 * pre-checked. The selection is handled by TextSizeChoiceListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.MenuItem;

import cn.zhui.client2669515.view.ContentShowView;

public final class ContentShowTextSizeListener implements MenuItem.OnMenuItemClickListener {
    final ContentShowView view;

    public ContentShowTextSizeListener(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int checkItem;
        // txtSize holds a text appearance style ID and defaults to the small style. Small maps to
        // row 0, medium to row 1, and any other value to row 2.
        int value = this.view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).getInt("txtSize", android.R.style.TextAppearance_Small);
        if (value == android.R.style.TextAppearance_Small) {
            checkItem = 0;
        } else if (value == android.R.style.TextAppearance_Medium) {
            checkItem = 1;
        } else {
            checkItem = 2;
        }
        // The shown dialog is kept in the view's dialog field. The choice listener gets this
        // listener, whose view field it can use to reach that dialog.
        this.view.dialog = new AlertDialog.Builder(this.view.context).setIcon(R.drawable.dialog_alert_icon).setTitle(R.string.text_size_dialog_title).setSingleChoiceItems(new CharSequence[]{this.view.context.getString(R.string.text_size_small), this.view.context.getString(R.string.text_size_medium), this.view.context.getString(R.string.text_size_large)}, checkItem, new TextSizeChoiceListener(this)).show();
        return false;
    }
}
