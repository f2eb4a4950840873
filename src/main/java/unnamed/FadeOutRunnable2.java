/*
 * Fades the deleted comment's row from opaque to transparent over 500 ms, and FadeOutListener
 * removes the comment once the fade ends.
 */
package unnamed;

import android.view.animation.AlphaAnimation;

import cn.zhui.client2669515.view.WeShopCommentListView;

final class FadeOutRunnable2
    implements Runnable
{

    FadeOutRunnable2(CommentDeleteTask deleteTask)
    {
        parent = deleteTask;
    }

    public final void run()
    {
        AlphaAnimation alphaanimation = new AlphaAnimation(1.0F, 0.0F);
        alphaanimation.setDuration(500L);
        alphaanimation.setAnimationListener(new FadeOutListener(this));
        // getChildAt takes an index among the visible children, e.g. position 12 with first
        // visible 9 gives child 3.
        WeShopCommentListView.getListView(parent.outer.adapter.listView).getChildAt(parent.outer.position - WeShopCommentListView.getListView(parent.outer.adapter.listView).getFirstVisiblePosition()).startAnimation(alphaanimation);
    }

    final CommentDeleteTask parent;
}
