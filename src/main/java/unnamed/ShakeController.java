/*
 * Starts the shake detector held by a CShakeView when shake is called.
 */
package unnamed;

import cn.zhui.client2669515.view.CShakeView;

public class ShakeController {

    public final CShakeView shakeView;

    public ShakeController (CShakeView shakeView) {
        this.shakeView = shakeView;
    }

    public void shake () {
        CShakeView.getShakeDetector(shakeView).start();
    }
}
