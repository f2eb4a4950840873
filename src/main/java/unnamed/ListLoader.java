package unnamed;

import cn.zhui.client2669515.view.CListView;

/**
 * Loads the current page in the background, asking for images 50 pixels wide.
 */
public final class ListLoader implements Runnable {
	final CListView listView;

	public ListLoader(CListView paramCListView) {
		this.listView = paramCListView;

	}

	public final void run() {
		// Set before the request so the scroll listener won't start a second load.
		CListView.setLoading(this.listView, true);
		try {
			CListView.setClearPending(this.listView, false);
			CListView.setListData(this.listView, ApiRequest.loadList(CListView.getActivity(this.listView),
					CListView.getActionItem(this.listView), "", CListView
							.getPageIndex(this.listView), 50, CListView
							.isRefresh(this.listView)));
			// On failure the loading flag is cleared and the server's status and message are shown
			// on the UI thread; on success the list update is posted.
			if (!CListView.getListData(this.listView).status.success) {
				ResponseStatus localResponseStatus = CListView.getListData(listView).status;
				String str = CListView.getListData(listView).status.message;
				CListView.setLoading(listView, false);
				CListView.getUiHandler(listView).post(
						new ListShower(this, localResponseStatus, str));
			} else {
				CListView.postListUpdate(listView);
			}
		} catch (Exception localException) {
			// No update will run after an exception, so the loading flag is cleared here before
			// the retry dialog is posted.
			CListView.setLoading(listView, false);
			CListView.getUiHandler(listView).post(new ErrorDialog(this, localException));
		}
	}
}
