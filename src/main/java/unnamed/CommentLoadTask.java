/*
 * Loads one page of 20 comments off the UI thread for the view's current page index and stores it
 * in the view. Action id 222 selects the shop comment request; any other id uses the general one,
 * and both pass the action param. On success, the server's paging replaces the view's index and
 * count, the last-page flag is set, and showComments displays the page. A failed status or an
 * exception posts a message runnable to the view's handler.
 */
package unnamed;

import cn.zhui.client2669515.view.WeShopCommentListView;

public final class CommentLoadTask implements Runnable {
	final WeShopCommentListView view;
	
	public CommentLoadTask(WeShopCommentListView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		// Set before the request; the exception path below clears it.
		WeShopCommentListView.setLoading(view, true);
		
		try {
			if(WeShopCommentListView.getActionItem(view).actionId == 222)
				WeShopCommentListView.setCommentPage(view, 
						ApiRequest.loadShopCommentPage(WeShopCommentListView.getActivity(view), 
								WeShopCommentListView.getActionItem(view).actionParam, 
								WeShopCommentListView.getPageIndex(view), 20));
			else
				WeShopCommentListView.setCommentPage(view, 
						ApiRequest.loadCommentPage(WeShopCommentListView.getActivity(view), 
								WeShopCommentListView.getActionItem(view).actionParam, 
								WeShopCommentListView.getPageIndex(view), 20));
			
			if(!WeShopCommentListView.getCommentPage(view).status.success) {
				WeShopCommentListView.getHandler(view).post(new CommentListShowRunnable(this));
			} else {
				WeShopCommentListView.setPageIndex(view, 
						WeShopCommentListView.getCommentPage(view).paging.pageIndex);
				WeShopCommentListView.setPageCount(view, 
						WeShopCommentListView.getCommentPage(view).paging.pageCount);
				
				// isLastPage is true only when the index equals the count, for example page 3 of 3.
				if(WeShopCommentListView.getPageIndex(view) ==  
						WeShopCommentListView.getPageCount(view))
					WeShopCommentListView.getListView(view).isLastPage = true;
				else 
					WeShopCommentListView.getListView(view).isLastPage = false;
				
				WeShopCommentListView.showComments(view);
			}
    	} catch(final Exception error) {
    		// Cleared here because showComments is not reached on this path.
    		WeShopCommentListView.setLoading(view, false);
    		WeShopCommentListView.getHandler(view).post(new CommentErrorShowRunnable(this, error));
    	}
	}
}
