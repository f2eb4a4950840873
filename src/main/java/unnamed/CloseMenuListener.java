/*
 * Closes the options menu of the activity that holds a ContentShowView when the Close menu item is
 * tapped.
 */
package unnamed;

import android.view.MenuItem;

import cn.zhui.client2669515.view.ContentShowView;

/**
 * ContentShowView页面的Menu中"Close"的点击监听器。
 */
public final class CloseMenuListener implements MenuItem.OnMenuItemClickListener {
	
	private ContentShowView contentView;
	
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		contentView.context.closeOptionsMenu();
		// False leaves the click unconsumed, so the menu's normal item handling still runs.
		return false;
	}

	public CloseMenuListener(ContentShowView view) {
		contentView = view;
	}

}
