/*
 * Dialog button handler that only closes its own dialog; the view passed to the constructor is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2669515.view.WeShopCommentListView;

public final class CommentDismissListener implements DialogInterface.OnClickListener {
	public CommentDismissListener(WeShopCommentListView view) {
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
