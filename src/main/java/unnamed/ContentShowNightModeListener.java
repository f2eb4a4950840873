/*
 * Flips the NightMode value in the htmlshow preferences. It relabels the menu item and reloads the
 * content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client2669515.view.ContentShowView;

public final class ContentShowNightModeListener implements MenuItem.OnMenuItemClickListener {
    private ContentShowView view;

    public ContentShowNightModeListener(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        SharedPreferences sp = this.view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // The label offers the mode just left: after night mode is turned on the item reads day
        // mode, and after it is turned off it reads night mode.
        boolean NightMode = sp.getBoolean("NightMode", false);
        editor.putBoolean("NightMode", !NightMode);
        editor.commit();
        if (!NightMode) {
            item.setTitle(this.view.context.getString(R.string.content_menu_day_mode));
        } else {
            item.setTitle(this.view.context.getString(R.string.content_menu_night_mode));
        }
        // The load runnable reads NightMode from the view's preferences on each run, which is how
        // the reload picks up the new value.
        this.view.CurrentPage = 1;
        new Thread(this.view.loadContent).start();
        return false;
    }
}
