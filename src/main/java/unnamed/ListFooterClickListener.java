/*
 * Forwards each tap on a list footer to the XListView's startLoadMore, so tapping the footer runs
 * the list's load-more step.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.component.XListView;

public final class ListFooterClickListener implements View.OnClickListener {
	
	private XListView listView;
	
	public ListFooterClickListener(final XListView xListView) {
		this.listView = xListView;
	}
	
	@Override
	public final void onClick(final View v) {
		listView.startLoadMore();
	}
}
