/*
 * On every touch it tells the viewer's controls about user activity. On press or release it gives
 * the touched view focus if the view lacks it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2669515.ImageViewerActivity;

public final class ImageViewerFocusTouchListener implements android.view.View.OnTouchListener
{

	private ImageViewerActivity activity;

    public ImageViewerFocusTouchListener(ImageViewerActivity activity)
    {
        super();
        this.activity = activity;
    }

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        activity.controls.onUserTouch();
        switch(motionevent.getAction())
        {
        default:
            return false;

        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_UP:
            if(!view.hasFocus())
            {
                view.requestFocus();
            }
            break;
        }
        // It always returns false, so the touch is never consumed and the view's own handling
        // still runs.
        return false;
    }
}
