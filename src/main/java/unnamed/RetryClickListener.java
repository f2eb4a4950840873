/*
 * Retry button of the load-error dialog: it starts the view's loader again on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2669515.view.CListView;

final class RetryClickListener implements DialogInterface.OnClickListener {
	private ErrorDialog owner;
	RetryClickListener(ErrorDialog d){
		this.owner=d;
	}
	
	@Override
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        // The loader does network work, so it must not run on the UI thread.
        new Thread(CListView.getLoader(owner.owner.listView)).start();
	}
}
