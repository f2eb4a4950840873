/*
 * Fetches the view's current page of 20 items for its query id. It records the returned page and
 * total, sets the last-page flag and filters the items, then posts a LoadMoreApplyTask after 2000
 * ms. A non-ok header or any exception posts a StopRefreshTask instead.
 */
package unnamed;

import cn.zhui.client2669515.view.WeShopFriendDynamicView;

public final class LoadMoreTask implements Runnable {
	final WeShopFriendDynamicView view;
	public LoadMoreTask(WeShopFriendDynamicView view) {
		this.view = view;
	}
	@Override
	public final void run() {
		try {

			final PageResponse result = ApiRequest.fetchPage(WeShopFriendDynamicView.getQueryId(view), WeShopFriendDynamicView.getPageIndex(view), 20);
			if (result.header.ok) {
				WeShopFriendDynamicView.setPageIndex(view, result.paging.page);
			    WeShopFriendDynamicView.setPageTotal(view, result.paging.total);
				// The list is at its last page only when the page equals the total, e.g. page 3 of
				// 3.
				if (WeShopFriendDynamicView.getPageIndex(view) == WeShopFriendDynamicView.getPageTotal(view)) {
					WeShopFriendDynamicView.getListView(view).isLastPage = true;
				} else {
					WeShopFriendDynamicView.getListView(view).isLastPage = false;
				}
				// drop type-4 entries that carry no content
				for (int i = 0; i < result.items.size(); i++) {
					if (result.items.get(i).type == 4) {
						if (result.items.get(i).detail.body == null) {
							result.items.remove(i);
							// Stepping back rechecks the element that slid into the removed slot.
							i--;
						}
					}

				}
		WeShopFriendDynamicView.getHandler(view).postDelayed(new LoadMoreApplyTask(LoadMoreTask.this,result), 2000);
				return;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		// a failed page ends the loading and is asked for again by the next load
		WeShopFriendDynamicView.setPageIndex(view, WeShopFriendDynamicView.getPageIndex(view) - 1);
		WeShopFriendDynamicView.getHandler(view).post(new StopRefreshTask(view));
	}
}
