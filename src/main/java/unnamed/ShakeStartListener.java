/*
 * Action callback that starts the shake view's shake detector; ShakeStopListener stops the same
 * detector.
 */
package unnamed;

import cn.zhui.client2669515.view.CShakeView;

public final class ShakeStartListener
        implements ActionCallback
{
    private CShakeView shakeView;

    public ShakeStartListener(CShakeView shakeView)
    {
        this.shakeView = shakeView;
    }

    @Override
    public final void onAction()
    {
        CShakeView.getShakeDetector(this.shakeView).start();
    }
}
