package unnamed;

import cn.zhui.client2669515.view.WeShopDetailPageView;

/**
 * Background delete of the owner's comment; results, and an exception's message, go to the UI
 * thread through the page's handler.
 */
final class DeleteCommentTask implements Runnable{
	final DeleteCommentClickListener owner;
	
	DeleteCommentTask(DeleteCommentClickListener owner){
		this.owner = owner;
	}
	
	public final void run(){
		try {
			ResponseStatus result = ApiRequest.deleteComment(WeShopDetailPageView.getActivity(owner.adapter.view), owner.item.commentId);
			// A reply that is not successful posts its message; a successful one posts the row
			// fade-out.
			if (!result.success) {
				WeShopDetailPageView.getHandler(owner.adapter.view).post(new DeleteCommentFailRunnable(this, result));
			} else {
				WeShopDetailPageView.getHandler(owner.adapter.view).post(new RemoveItemAnimationRunnable(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
			WeShopDetailPageView.getHandler(owner.adapter.view).post(() -> WeShopDetailPageView.showMessage(owner.adapter.view, WeShopDetailPageView.getActivity(owner.adapter.view), e.getMessage()));
		}
	}
}
