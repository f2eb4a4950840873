/*
 * Opens the view's current webUrl with an ACTION_VIEW intent and does nothing while webUrl is
 * null. Returning false leaves the menu's normal item handling to run.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import cn.zhui.client2669515.view.ContentShowView;

public final class ContentShowOpenUrlListener implements MenuItem.OnMenuItemClickListener {
    private ContentShowView view;

    public ContentShowOpenUrlListener(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (this.view.webUrl != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(this.view.webUrl));
            this.view.context.startActivity(intent);
        }
        return false;
    }
}
