/*
 * Stores the ShakeUpdateRunnable only. A click resolves the host activity and the current entry
 * through CShakeView's static accessors on the runnable's shakeView, and passes the entry's first
 * ActionItem and null to ActionDispatcher.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.view.CShakeView;

/**
 * Runs the current entry's first action when the post layout is clicked.
 */
final class ShakePostClickListener
        implements View.OnClickListener
{
    private ShakeUpdateRunnable outer;

    ShakePostClickListener(ShakeUpdateRunnable outer)
    {
        this.outer = outer;
    }

    @Override
    public final void onClick(View v)
    {
        // The entry is read at click time, and an entry with no actions throws here.
        ActionDispatcher.dispatch(CShakeView.getHostActivity(this.outer.shakeView), (ActionItem)CShakeView.getCurrentEntry(this.outer.shakeView).actions.get(0), null);
    }
}
