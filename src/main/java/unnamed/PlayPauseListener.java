/*
 * Toggles playback on tap and swaps the button icon to show what the next tap will do.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.MediaPlayerActivity;

public final class PlayPauseListener implements View.OnClickListener {
    private MediaPlayerActivity activity;

    public PlayPauseListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // While playing, the icon becomes the play image and the player pauses. Otherwise it
        // becomes the pause image and playback starts.
        if (MediaPlayerActivity.getPlayer(this.activity).isPlaying()) {
            MediaPlayerActivity.getPlayButton(this.activity).setImageResource(R.drawable.media_play_button);
            MediaPlayerActivity.getPlayer(this.activity).pause();
        } else {
            MediaPlayerActivity.getPlayButton(this.activity).setImageResource(R.drawable.media_pause_button);
            MediaPlayerActivity.getPlayer(this.activity).start();
        }
    }
}
