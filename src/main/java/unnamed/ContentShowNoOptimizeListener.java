/*
 * Toggles the NoOptimize value in the htmlshow preferences between 0 and 1. It relabels the menu
 * item and reloads the content from page 1, where the load runnable passes the value to getPage.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client2669515.view.ContentShowView;

public final class ContentShowNoOptimizeListener implements MenuItem.OnMenuItemClickListener {
    private ContentShowView view;

    public ContentShowNoOptimizeListener(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        SharedPreferences sp = this.view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // A missing key counts as 0, so the first tap stores (0 + 1) % 2 = 1 and the next stores
        // 0.
        int NoOptimize = (sp.getInt("NoOptimize", 0) + 1) % 2;
        editor.putInt("NoOptimize", NoOptimize);
        editor.commit();
        // With 0 stored, the item offers the original layout; with 1 stored, it offers the
        // optimized layout.
        if (NoOptimize == 0) {
            item.setTitle(this.view.context.getString(R.string.content_menu_original_layout));
        } else {
            item.setTitle(this.view.context.getString(R.string.content_menu_optimized_layout));
        }
        this.view.CurrentPage = 1;
        new Thread(this.view.loadContent).start();
        return false;
    }
}
