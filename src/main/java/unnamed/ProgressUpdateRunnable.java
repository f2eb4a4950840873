/*
 * Refreshes the time label and seek bar while the player is playing; when playback is paused, the
 * tick does nothing.
 */
package unnamed;

import cn.zhui.client2669515.MediaPlayerActivity;

final class ProgressUpdateRunnable implements Runnable {
    private ProgressTickRunnable task;

    ProgressUpdateRunnable(ProgressTickRunnable task){
        this.task = task;
    }

    @Override
    public final void run() {
        if (MediaPlayerActivity.getPlayer(this.task.listener.activity).isPlaying()) {
            float currentTime = MediaPlayerActivity.getPlayer(this.task.listener.activity).getCurrentPosition();
            int totalTime = MediaPlayerActivity.getPlayer(this.task.listener.activity).getDuration();
            MediaPlayerActivity.getTimeView(this.task.listener.activity).setText(MediaPlayerActivity.formatTime((int) currentTime) + " / " + MediaPlayerActivity.formatTime(totalTime));
            // currentTime is a float, so integer division does not cut the ratio to zero. For
            // example, 30000 of 120000 ms on a bar with a max of 100 gives 25.
            MediaPlayerActivity.getSeekBar(this.task.listener.activity).setProgress((int) (currentTime / totalTime * MediaPlayerActivity.getSeekBar(this.task.listener.activity).getMax()));
        }
    }
}
