/*
 * Starts loading the next page when the last row becomes visible.
 */
package unnamed;

import cn.zhui.client2669515.view.CListView;

public final class ScrollLoadListener implements ScrollListener {
	private CListView listView;

	public ScrollLoadListener(CListView paramCListView) {
		this.listView = paramCListView;
	}

	@Override
	public final void onScroll(int firstVisible, int visibleCount, int totalCount) {
		// load the next page once the end of the list is reached
		if ((visibleCount < totalCount) && (firstVisible + visibleCount == totalCount)
				&& (firstVisible != CListView.getLastScrollPosition(this.listView))) {
			// With 20 rows, 8 visible and the first at 12, 12 + 8 == 20 triggers. Storing 12 stops
			// repeated scroll events at the same spot from loading again. Lists that fit on screen
			// never trigger.
			CListView.setLastScrollPosition(this.listView, firstVisible);
			CListView.loadNextPage(this.listView);
		}
	}
}
