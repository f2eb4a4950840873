package unnamed;

import cn.zhui.client2669515.view.WeShopDetailPageView;

/**
 * Shows the delete reply's message through the page's showMessage on the UI thread.
 */
final class DeleteCommentSuccessRunnable implements Runnable{
	private DeleteCommentTask task;
	private ResponseStatus result;
	DeleteCommentSuccessRunnable(DeleteCommentTask task, ResponseStatus result){
		this.task = task;
		this.result = result;
	}
	
	public final void run(){
		WeShopDetailPageView.showMessage(
				task.owner.adapter.view,
				WeShopDetailPageView.getActivity(task.owner.adapter.view), result.message);
	}
}
