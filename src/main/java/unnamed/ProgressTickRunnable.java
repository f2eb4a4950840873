/*
 * Runs on the scheduler thread each second and only posts a ProgressUpdateRunnable to the
 * activity's handler, so view updates happen on the UI thread.
 */
package unnamed;

import cn.zhui.client2669515.MediaPlayerActivity;

final class ProgressTickRunnable implements Runnable {
    final MediaPreparedListener listener;

    ProgressTickRunnable(MediaPreparedListener listener){
        this.listener = listener;
    }

    @Override
    public final void run() {
        MediaPlayerActivity.getHandler(this.listener.activity).post(new ProgressUpdateRunnable(this));
    }
}
