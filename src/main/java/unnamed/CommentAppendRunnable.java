/*
 * Adds the comment page the view currently holds to the view's comment list, on the UI thread, and
 * then ends the loading state. Page 1 builds a new CommentListAdapter over that shared list and
 * attaches it to the list view. Later pages reuse the adapter and only notify it, so pages build
 * up in the list. The page must be stored in the view before this runs.
 */
package unnamed;

import cn.zhui.client2669515.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentAppendRunnable implements Runnable {
	private WeShopCommentListView view;
	
	public CommentAppendRunnable(WeShopCommentListView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		// During a refresh the old comments are dropped before appending, and the list is told, as
		// an empty page adds nothing that would tell it.
		if(WeShopCommentListView.isRefreshing(view)) {
			WeShopCommentListView.getComments(view).clear();
			WeShopCommentListView.getCommentAdapter(view).notifyDataSetChanged();
		}
		
		// An empty page skips both the append and the adapter work, but loading is still cleared
		// below.
		if(WeShopCommentListView.getCommentPage(view).comments.size() > 0) {
			for(Comment comment : (ArrayList<Comment>) WeShopCommentListView.getCommentPage(view).comments) 
				WeShopCommentListView.getComments(view)
					.add(comment);
			
			// An index above 1 means an adapter already exists from an earlier page. Index 1 or
			// lower, such as the first page after a refresh, gets a fresh adapter instead.
			if(WeShopCommentListView.getPageIndex(view) > 1) {
				WeShopCommentListView.getCommentAdapter(view).notifyDataSetChanged();
			} else {
				WeShopCommentListView.setCommentAdapter(view, new CommentListAdapter(view, WeShopCommentListView.getActivity(view), 
						WeShopCommentListView.getAdapterOption(view), 
						WeShopCommentListView.getComments(view)));
				WeShopCommentListView.getListView(view).setAdapter(WeShopCommentListView.getCommentAdapter(view));
			}
		}
		
		// Cleared on every path, including an empty page.
		WeShopCommentListView.setLoading(view, false);
	}
}
