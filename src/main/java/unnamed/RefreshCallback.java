/*
 * Resume callback that gives the view's current list data to its activity again, without reloading
 * anything.
 */
package unnamed;

import cn.zhui.client2669515.view.CListView;

public final class RefreshCallback
	implements Refreshable
{
	private CListView listView;

	public RefreshCallback(CListView paramCListView)
	{
		this.listView = paramCListView;
	}

	@Override
	public final void onResume()
	{
		CListView.getActivity(this.listView).applyListData(CListView.getListData(this.listView));
	}
}
