/*
 * Created by ThumbAdapter for each thumbnail it builds. It holds the adapter only to reach the
 * detail view's activity, which ActionDispatcher receives along with the action and a null third
 * argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.view.WeShopDetailPageView;

/**
 * Dispatches action 200009 for the tapped PicDetail, passing its user id as hpUid.
 */
final class ThumbClickListener implements View.OnClickListener {
	private ThumbAdapter adapter;
	private PicDetail item;
	
	ThumbClickListener(ThumbAdapter adapter, PicDetail item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	public final void onClick(View v) {
		ActionItem actionFilter = new ActionItem();
		actionFilter.actionId = 200009;
		actionFilter.actionParam = "&hpUid=" + item.userId;
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(adapter.detailView), actionFilter, null);
	}
}
