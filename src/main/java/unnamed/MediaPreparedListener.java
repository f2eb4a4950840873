/*
 * Once the media is ready, hides the loading view, shows the time view, sets the title text,
 * starts playback and schedules progress ticks.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.zhui.client2669515.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    final MediaPlayerActivity activity;
    public MediaPreparedListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        MediaPlayerActivity.getLoadingView(this.activity).setVisibility(View.GONE);
        MediaPlayerActivity.getTimeView(this.activity).setVisibility(View.VISIBLE);
        MediaPlayerActivity.getTitleView(this.activity).setText("film");
        mp.start();
        // Ticks start one second after preparation and repeat every second on the activity's
        // scheduler thread. ProgressTickRunnable hands each tick to the UI thread.
        MediaPlayerActivity.getScheduler(this.activity).scheduleAtFixedRate(new ProgressTickRunnable(this), 1000L, 1000L, TimeUnit.MILLISECONDS);
    }
}
