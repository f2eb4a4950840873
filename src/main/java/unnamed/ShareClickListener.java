/*
 * Opens ShareActivity for a ContentShowView page, passing the action item and the page title as
 * extras. The page given to the constructor is read on each click, so it must be non-null by then.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2669515.ShareActivity;
import cn.zhui.client2669515.view.ContentShowView;

/**
 * ContentShowView页面的Menu中"Share"的点击监听器。将会跳转至"ShareActivity"页面。
 */
public final class ShareClickListener implements View.OnClickListener {

	public ShareClickListener(ContentShowView view, ActionItem item, HtmlPage page) {
		contentView = view;
		actionItem = item;
		this.page = page;
	}

	private ContentShowView contentView;
	private ActionItem actionItem;
	private HtmlPage page;

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(contentView.context, ShareActivity.class);
		intent.putExtra("ActionItem", actionItem);
		intent.putExtra("Title", page.title);
		contentView.context.startActivity(intent);
	}

}
