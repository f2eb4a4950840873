/*
 * Toggles the ShowImg value in the htmlshow preferences between 1 and 0. It relabels the menu item
 * to offer the opposite choice, then reloads the content from page 1 on a new thread so the new
 * setting takes effect.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client2669515.view.ContentShowView;

public final class ContentShowImageToggleListener implements MenuItem.OnMenuItemClickListener {
    private ContentShowView view;

    public ContentShowImageToggleListener(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        SharedPreferences sp = this.view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // A missing key counts as 1, so the first tap stores (1 + 1) % 2 = 0 and the next stores 1
        // again.
        int ShowImg = (sp.getInt("ShowImg", 1) + 1) % 2;
        editor.putInt("ShowImg", ShowImg);
        editor.commit();
        if (ShowImg == 0) {
            item.setTitle(this.view.context.getString(R.string.content_menu_show_images));
        } else {
            item.setTitle(this.view.context.getString(R.string.content_menu_hide_images));
        }
        this.view.CurrentPage = 1;
        new Thread(this.view.loadContent).start();
        // Returning false leaves the menu's normal item handling to run.
        return false;
    }
}
