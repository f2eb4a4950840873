/*
 * Destroy callback that stops the shake view's shake detector, the same detector that
 * ShakeStartListener starts.
 */
package unnamed;

import cn.zhui.client2669515.view.CShakeView;

public final class ShakeStopListener
        implements DestroyCallback
{
    private CShakeView shakeView;

    public ShakeStopListener(CShakeView shakeView)
    {
        this.shakeView = shakeView;
    }

    @Override
    public final void onDestroy()
    {
        CShakeView.getShakeDetector(this.shakeView).stop();
    }
}
