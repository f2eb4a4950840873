/*
 * Finishes deleting a comment once its row's fade ends. The comment is removed from the adapter's
 * list, and the page's comment adapter is notified. RemoveItemAnimationRunnable also calls
 * onAnimationEnd directly, without animating, when the row is off screen.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import cn.zhui.client2669515.R;
import cn.zhui.client2669515.view.WeShopDetailPageView;

final class RemoveItemAnimationListener implements Animation.AnimationListener{
	private RemoveItemAnimationRunnable task;
	
	RemoveItemAnimationListener(RemoveItemAnimationRunnable task){
		this.task = task;
	}
	@Override
	public final void onAnimationEnd(Animation animation) {
		// remove(Object) drops the first list entry equal to this comment.
		task.task.owner.adapter.items.remove(task.task.owner.item);
		WeShopDetailPageView.getCommentAdapter(task.task.owner.adapter.view).notifyDataSetChanged();
		// Once the last comment is gone, the comment list is hidden and the empty view shows the
		// no-comments text.
		if (task.task.owner.adapter.items.size() <= 0) {
			WeShopDetailPageView.getListView(task.task.owner.adapter.view).setVisibility(View.GONE);
			WeShopDetailPageView.getEmptyView(task.task.owner.adapter.view).setVisibility(View.VISIBLE);
			WeShopDetailPageView.getEmptyText(task.task.owner.adapter.view).setText(R.string.shop_detail_no_comments);
		}
	}

	/**
	 * Nothing is needed when the animation repeats or starts; only the end carries the removal.
	 */
	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
