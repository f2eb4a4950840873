/*
 * Sends clicks on the content page's Forward button to ContentShowView.forward().
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.view.ContentShowView;

/**
 * ContentShowView页面上"Forward"按钮的点击监听器。
 */
public final class ContentForwardListener implements View.OnClickListener {

	private ContentShowView contentView;

	public ContentForwardListener(ContentShowView view) {
		contentView = view;
	}

	@Override
	public void onClick(View v) {
		contentView.forward();
	}

}
