/*
 * Replaces the view's items with a fetched first page on the handler: resets the page index to 1,
 * clears and refills the list, rebinds and refreshes the adapter, then ends loading.
 */
package unnamed;

import cn.zhui.client2669515.view.WeShopFriendDynamicView;

final class ReloadApplyTask implements Runnable {
	private ReloadTask outer;
	private PageResponse result;
	ReloadApplyTask(ReloadTask reloadTask, PageResponse result) {
		outer = reloadTask;
		this.result = result;
	}
	@Override
	public final void run() {
		WeShopFriendDynamicView.setPageIndex(outer.view, 1);
		WeShopFriendDynamicView.getItems(outer.view).clear();
		WeShopFriendDynamicView.appendItems(outer.view, result.items);
		WeShopFriendDynamicView.getAdapter(outer.view).dataList = WeShopFriendDynamicView.getItems(outer.view);
		WeShopFriendDynamicView.getAdapter(outer.view).notifyDataSetChanged();
		WeShopFriendDynamicView.finishLoading(outer.view);
	}
}
