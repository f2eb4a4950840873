/*
 * Finishes a comment deletion after the fade-out: when the animation ends it removes the comment
 * from the list view's comment list and notifies the comment adapter, so the rows are rebuilt
 * without it.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client2669515.view.WeShopCommentListView;

final class FadeOutListener
    implements android.view.animation.Animation.AnimationListener
{

    FadeOutListener(FadeOutRunnable2 fadeoutrunnable2)
    {
        parent = fadeoutrunnable2;
    }

    public final void onAnimationEnd(Animation animation)
    {
        WeShopCommentListView.getComments(parent.parent.outer.adapter.listView).remove(parent.parent.outer.comment);
        WeShopCommentListView.getCommentAdapter(parent.parent.outer.adapter.listView).notifyDataSetChanged();
    }

    public final void onAnimationRepeat(Animation animation)
    {
    }

    public final void onAnimationStart(Animation animation)
    {
    }

    private FadeOutRunnable2 parent;
}
