/*
 * Posted after a delete request whose status failed; it reaches the page view through
 * task.owner.adapter and shows the status message with that view's activity.
 */
package unnamed;

import cn.zhui.client2669515.view.WeShopDetailPageView;

/**
 * Shows the delete reply's message through the page's showMessage on the UI thread.
 */
final class DeleteCommentFailRunnable implements Runnable{
	private DeleteCommentTask task;
	private ResponseStatus result;
	DeleteCommentFailRunnable(DeleteCommentTask task, ResponseStatus result){
		this.task = task;
		this.result = result;
	}
	
	public final void run(){
		WeShopDetailPageView.showMessage(
				task.owner.adapter.view,
				WeShopDetailPageView.getActivity(task.owner.adapter.view), result.message);
	}
}
