/*
 * Sends clicks on the content page's Refresh button to ContentShowView.refresh().
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.view.ContentShowView;

/**
 * ContentShowView页面的Menu中的"Refresh"按钮的点击监听器。
 */
public final class RefreshClickListener implements View.OnClickListener {

	private ContentShowView contentView;

	public RefreshClickListener(ContentShowView view) {
		contentView = view;
	}

	@Override
	public void onClick(View v) {
		contentView.refresh();
	}

}
