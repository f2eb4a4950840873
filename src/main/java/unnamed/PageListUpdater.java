/*
 * Applies a loaded page on the UI thread. It drops items whose content has no detail and records
 * the returned page index and count. It turns pull-to-load on or off and closes the loading
 * dialog. It then appends or replaces the list and switches between the list and the empty view.
 * PageListLoader reads this same stored page index when it builds its request.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.view.WeShopPersonalCenterView;

final class PageListUpdater implements Runnable {

    private PageListLoader loader;
    private PageListResult result;

    PageListUpdater(PageListLoader loader, PageListResult result) {
        this.loader = loader;
        this.result = result;
    }

    @Override
    public final void run() {
        // drop entries without content
        for (int i = 0; i < this.result.items.size(); ++i) {
            if (((PageItem) this.result.items.get(i)).content.detail == null) {
                // Stepping i back after a removal re-checks the slot the next item shifted into.
                // For example, with A, B (no detail), C: B is removed at 1, i drops to 0 and rises
                // back to 1, so C is still checked.
                this.result.items.remove(i--);
            }
        }

        WeShopPersonalCenterView.setPageIndex(this.loader.view, this.result.paging.pageIndex);
        WeShopPersonalCenterView.setPageCount(this.loader.view, this.result.paging.pageCount);
        // Loading more stops when the returned page index equals the page count, for example page
        // 3 of 3.
        if (WeShopPersonalCenterView.getPageIndex(this.loader.view) == WeShopPersonalCenterView.getPageCount(this.loader.view)) {
            WeShopPersonalCenterView.getListView(this.loader.view).setPullLoadEnable(false);
        }
        else {
            WeShopPersonalCenterView.getListView(this.loader.view).setPullLoadEnable(true);
        }

        WeShopPersonalCenterView.getLoadingDialog(this.loader.view).dismiss();
        WeShopPersonalCenterView.setPageResult(this.loader.view, this.result);
        // Pages after the first are appended to the current list and shown through the existing
        // adapter; page 1 replaces the list.
        if (WeShopPersonalCenterView.getPageIndex(this.loader.view) > 1) {
            WeShopPersonalCenterView.getItems(this.loader.view).addAll(this.result.items);
            WeShopPersonalCenterView.getAdapter(this.loader.view).notifyDataSetChanged();
        }
        else {
            WeShopPersonalCenterView.setItems(this.loader.view, this.result.items);
            // A new adapter is built unless a refresh is running and an adapter already exists. In
            // that case the existing adapter receives the new items, and the refreshing flag is
            // cleared.
            if (!WeShopPersonalCenterView.isRefreshing(this.loader.view) || WeShopPersonalCenterView.getAdapter(this.loader.view) == null) {
                WeShopPersonalCenterView.setAdapter(this.loader.view, new PersonalCenterItemAdapter(this.loader.view, WeShopPersonalCenterView.getActivity(this.loader.view), WeShopPersonalCenterView.getItems(this.loader.view)));
                WeShopPersonalCenterView.getListView(this.loader.view).setAdapter(WeShopPersonalCenterView.getAdapter(this.loader.view));
            }
            else {
                WeShopPersonalCenterView.getAdapter(this.loader.view).items = this.result.items;
                WeShopPersonalCenterView.getAdapter(this.loader.view).notifyDataSetChanged();
                WeShopPersonalCenterView.setRefreshing(this.loader.view, false);
            }
        }

        // Visibility is decided from the merged list, so an empty later page keeps the earlier
        // items shown.
        if (WeShopPersonalCenterView.getItems(this.loader.view).size() > 0) {
            WeShopPersonalCenterView.getEmptyView(this.loader.view).setVisibility(View.GONE);
            WeShopPersonalCenterView.getListView(this.loader.view).setVisibility(View.VISIBLE);
        }
        else {
            WeShopPersonalCenterView.getEmptyView(this.loader.view).setVisibility(View.VISIBLE);
            WeShopPersonalCenterView.getListView(this.loader.view).setVisibility(View.GONE);
        }

    }
}
