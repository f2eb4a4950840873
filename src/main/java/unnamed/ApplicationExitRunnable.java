/*
 * Holds a MyApplication and, when run, clears its running flag through MyApplication.setRunning.
 */
package unnamed;

import cn.zhui.client2669515.MyApplication;

public final class ApplicationExitRunnable
        implements Runnable {
    private MyApplication application;
    public ApplicationExitRunnable(MyApplication application){
        this.application = application;
    }

    @Override
    public final void run() {
        // Clears the flag through the static setter with the stored instance.
        MyApplication.setRunning(this.application, false);
    }
}
