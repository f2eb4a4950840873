/*
 * Fetches page 1 (20 items) for the view's query id. It stores the returned page and total and
 * sets the last-page flag, then posts a ReloadApplyTask to swap in the items. Unlike the load-more
 * path, this path does not filter the items.
 */
package unnamed;

import cn.zhui.client2669515.view.WeShopFriendDynamicView;

public final class ReloadTask implements Runnable {
	final WeShopFriendDynamicView view;
	public ReloadTask(WeShopFriendDynamicView view) {
		this.view = view;
	}
	@Override
	public final void run() {
		try {

			final PageResponse result = ApiRequest.fetchPage(WeShopFriendDynamicView.getQueryId(view), 1, 20);
			if (result.header.ok) {
				WeShopFriendDynamicView.setPageIndex(view, result.paging.page);
				WeShopFriendDynamicView.setPageTotal(view, result.paging.total);
				// A single-page result, page 1 of 1, marks the list as at its last page.
				if (WeShopFriendDynamicView.getPageIndex(view) == WeShopFriendDynamicView.getPageTotal(view)) {
					WeShopFriendDynamicView.getListView(view).isLastPage = true;
				} else {
					WeShopFriendDynamicView.getListView(view).isLastPage = false;
				}
				h(view);
				// applied 2000 ms later on the handler; a non-ok header or an error only ends the
				// loading
				WeShopFriendDynamicView.getHandler(view).postDelayed(new ReloadApplyTask(ReloadTask.this,result), 2000);
				return;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		WeShopFriendDynamicView.getHandler(view).post(new StopRefreshTask(view));
	}

	private static void h(WeShopFriendDynamicView view) {
	}
}
