/*
 * Ends the view's loading state after a failed or non-ok fetch, leaving items untouched.
 */
package unnamed;

import cn.zhui.client2669515.view.WeShopFriendDynamicView;

public final class StopRefreshTask implements Runnable {
	private WeShopFriendDynamicView view;
	public StopRefreshTask(WeShopFriendDynamicView view) {
		this.view = view;
	}
	@Override
	public final void run() {
		WeShopFriendDynamicView.finishLoading(view);
	}
}
