/*
 * Applies a fetched next page on the handler: appends any items to the view's list, rebinds the
 * adapter to that list, refreshes it and ends the loading state.
 */
package unnamed;

import cn.zhui.client2669515.view.WeShopFriendDynamicView;

final class LoadMoreApplyTask implements Runnable {
	private LoadMoreTask outer;
	private PageResponse result;
	
	LoadMoreApplyTask(LoadMoreTask loadMoreTask, PageResponse result) {
		outer = loadMoreTask;
		this.result = result;
	}
	@Override
	public final void run() {
		if (result.items.size() > 0) {
			WeShopFriendDynamicView.getItems(outer.view)
					.addAll(result.items);
		}
		WeShopFriendDynamicView.getAdapter(outer.view).dataList = WeShopFriendDynamicView.getItems(outer.view);
		WeShopFriendDynamicView.getAdapter(outer.view).notifyDataSetChanged();
		WeShopFriendDynamicView.finishLoading(outer.view);
	}
}
