/*
 * Reports every touch to the image viewer's controls as user activity and returns false, so the
 * view still handles the event itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2669515.ImageViewerActivity;

public final class ImageViewerTouchListener implements android.view.View.OnTouchListener
{
    private ImageViewerActivity activity;

    public ImageViewerTouchListener(ImageViewerActivity activity)
    {
        super();
        this.activity = activity;
    }

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        activity.controls.onUserTouch();
        return false;
    }
}
