/*
 * Runs on the page view's handler after WeiboTabLoader fetched a tab page successfully. It appends
 * the new items to the list and recomputes the list view's height.
 */
package unnamed;

import cn.zhui.client2669515.R;
import cn.zhui.client2669515.view.WeiboDetailPageView;

import java.util.ArrayList;

/**
 * Merges a fetched page into the adapter chosen by load type. Type 1 uses the tab adapter and tab
 * page (the first tab's); type 2 uses the page adapter and the second tab's page.
 */
final class TabListUpdater implements Runnable {
    private WeiboTabLoader loader;


    TabListUpdater(WeiboTabLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        // Load types other than 1 and 2 change nothing and only dismiss the loading dialog.
        switch (WeiboDetailPageView.getLoadType(this.loader.pageView)) {
            case 1:
                // An empty page leaves the list untouched, including its last entry and the stored
                // page number.
                if (WeiboDetailPageView.getTabResult(this.loader.pageView).body.page.items.size() > 0) {
                    try {
                        // The adapter's last entry is removed before appending. It must be the
                        // LoadingItem added after the previous page, or a real row is lost;
                        // without the removal the more row would end up in the middle of the list.
                        WeiboDetailPageView.getFirstTabAdapter(this.loader.pageView).items.remove(WeiboDetailPageView.getFirstTabAdapter(this.loader.pageView).getCount() - 1);
                        for (TabItem item : (ArrayList<TabItem>) WeiboDetailPageView.getTabResult(this.loader.pageView).body.page.items) {
                            WeiboDetailPageView.getFirstTabAdapter(this.loader.pageView).items.add(item);
                        }
                        // A LoadingItem with the more label is appended only when another page
                        // exists, and the stored page number becomes the reply's current page plus
                        // one. For example, after page 2 the next fetch asks for page 3.
                        if (WeiboDetailPageView.getTabResult(this.loader.pageView).body.page.nextPage != null) {
                            WeiboDetailPageView.getFirstTabAdapter(this.loader.pageView).items
                                    .add(new LoadingItem(WeiboDetailPageView.getActivity(this.loader.pageView).getString(R.string.label_more)));
                            WeiboDetailPageView.setFirstTabPage(this.loader.pageView, WeiboDetailPageView.getTabResult(this.loader.pageView).paging.currentPage + 1);
                        }
                        // The adapter is notified before the list view's height is recomputed from
                        // its children, so the height counts the new rows.
                        WeiboDetailPageView.getFirstTabAdapter(this.loader.pageView).notifyDataSetChanged();
                        this.loader.pageView.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(this.loader.pageView));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case 2:
                // Same steps as type 1, applied to the second tab's adapter and page counter.
                if (WeiboDetailPageView.getTabResult(this.loader.pageView).body.page.items.size() > 0) {
                    try {
                        WeiboDetailPageView.getSecondTabAdapter(this.loader.pageView).items.remove(WeiboDetailPageView.getSecondTabAdapter(this.loader.pageView).getCount() - 1);
                        for (TabItem item : (ArrayList<TabItem>) WeiboDetailPageView.getTabResult(this.loader.pageView).body.page.items) {
                            WeiboDetailPageView.getSecondTabAdapter(this.loader.pageView).items.add(item);
                        }
                        if (WeiboDetailPageView.getTabResult(this.loader.pageView).body.page.nextPage != null) {
                            WeiboDetailPageView.getSecondTabAdapter(this.loader.pageView).items
                                    .add(new LoadingItem(WeiboDetailPageView.getActivity(this.loader.pageView).getString(R.string.label_more)));
                            WeiboDetailPageView.setSecondTabPage(this.loader.pageView, WeiboDetailPageView.getTabResult(this.loader.pageView).paging.currentPage + 1);
                        }
                        WeiboDetailPageView.getSecondTabAdapter(this.loader.pageView).notifyDataSetChanged();
                        this.loader.pageView.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(this.loader.pageView));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }

        // Reached for every load type, so the dialog closes whether or not items were added.
        WeiboDetailPageView.getLoadingDialog(this.loader.pageView).dismiss();
    }

}
