/*
 * Shows or hides the image viewer's controls on each click by toggling the activity's controls
 * object. Which view was clicked does not matter.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.ImageViewerActivity;

public final class ImageViewerActionListener implements android.view.View.OnClickListener
{

	private ImageViewerActivity activity;

    public ImageViewerActionListener(ImageViewerActivity activity)
    {
        super();
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        activity.controls.toggle();
    }
}
