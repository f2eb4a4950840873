/*
 * Hands a menu to ContentShowView and asks the view to rebuild it, passing true when its OrgURL is
 * non-empty.
 */
package unnamed;

import android.view.Menu;

import cn.zhui.client2669515.view.ContentShowView;

public class ContentMenuController {

    public final ContentShowView contentView;

    public ContentMenuController (ContentShowView contentView) {
        this.contentView = contentView;
    }

    public void updateMenu (final Menu menu){
        contentView.mMenu = menu;
        contentView.reloadMenu(!contentView.OrgURL.equals(""));
    }
}
