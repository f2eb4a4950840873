/*
 * Closes the media player screen by finishing its activity when the close view is tapped.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.MediaPlayerActivity;

public final class MediaCloseListener implements View.OnClickListener {
    private MediaPlayerActivity activity;
    public MediaCloseListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
