package unnamed;

import cn.zhui.client2669515.view.WeShopCommentListView;

/**
 * Reloads page 1 of the shop comments, 20 items, whatever the action type.
 */
public final class CommentRefreshTask implements Runnable {
	private WeShopCommentListView view;
	
	public CommentRefreshTask(WeShopCommentListView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		try {
    		CommentPage page = ApiRequest.loadShopCommentPage(WeShopCommentListView.getActivity(view), 
    				WeShopCommentListView.getActionItem(view).actionParam, 1, 20);
    		
    		if(page.status.success) {
    			// The list is cleared, on the UI thread that the list reads it on, before the new page
    			// is shown, so only page 1's comments remain after showComments.
    			WeShopCommentListView.getHandler(view).post(WeShopCommentListView.getComments(view)::clear);
    			WeShopCommentListView.setCommentPage(view, page);
    			WeShopCommentListView.showComments(view);
    			return;
    		}
        } catch(Exception error) {
        	error.printStackTrace();
        }
		// A failed page or an error ends the refresh, and the list keeps its current contents.
		WeShopCommentListView.getHandler(view).post(() -> {
			WeShopCommentListView.setRefreshing(view, false);
			WeShopCommentListView.getListView(view).stopRefresh();
		});
	}
}
