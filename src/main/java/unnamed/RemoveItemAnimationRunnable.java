package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2669515.view.WeShopDetailPageView;

final class RemoveItemAnimationRunnable implements Runnable{
	final DeleteCommentTask task;
	
	RemoveItemAnimationRunnable(DeleteCommentTask task){
		this.task = task;
	}
	
	public final void run(){
		AlphaAnimation anim = null;
		anim = new AlphaAnimation(1.0F, 0F);
		anim.setDuration(500);
		anim.setAnimationListener(new RemoveItemAnimationListener(this));
		
		// getChildAt takes an index among visible rows, so the position is offset by the first
		// visible one; e.g. position 7 with 5 first visible gives child 2. A row scrolled off screen
		// has no child, so its comment goes at once, without the fade.
		View row = WeShopDetailPageView.getListView(task.owner.adapter.view)
				.getChildAt(
						task.owner.position
								- WeShopDetailPageView.getListView(task.owner.adapter.view)
										.getFirstVisiblePosition());
		if (row == null)
			new RemoveItemAnimationListener(this).onAnimationEnd(anim);
		else
			row.startAnimation(anim);
	}
}
